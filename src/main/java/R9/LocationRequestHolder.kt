/*
 * A second R9 name for app.location.LocationBinder, the same type LocationBinder names.
 */
package R9

typealias LocationRequestHolder = app.location.LocationBinder
