/*
 * Names app.location.LocationViewModel in R9; it is only a name, not a type.
 */
package R9

typealias LocationViewModel = app.location.LocationViewModel
