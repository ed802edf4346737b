/*
 * Gives the domain Status type a name in this package.
 */
package common

typealias Status = eu.garlatra.domain.models.Status
