/*
 * Names app.location.LocationUpdateHandler in R9; values pass between both names freely.
 */
package R9

typealias LocationUpdateHandler = app.location.LocationUpdateHandler
