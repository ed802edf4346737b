/*
 * Empty class with no fields or methods, so every instance carries no data.
 */
package eu.garlatra.domain.requestBodies;

public final class DeleteAccountRequestBody {
}
