/*
 * Makes the picker's CustomerRequest model reachable from the app.models package.
 */
package app.models

typealias CustomerRequest = eu.garlatra.picker.models.CustomerRequest
