/*
 * Lets this package name the domain request status as Status.
 */
package state

typealias Status = eu.garlatra.domain.models.Status
