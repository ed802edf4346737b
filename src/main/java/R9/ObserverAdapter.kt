/*
 * Names app.location.ObserverAdapter in R9; it is only a name, not a type.
 */
package R9

typealias ObserverAdapter = app.location.ObserverAdapter
