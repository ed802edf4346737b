/*
 * Names app.location.LocationBinder in package R9; it adds no new type.
 */
package R9

typealias LocationBinder = app.location.LocationBinder
