/*
 * Names app.location.ObjectWrapper in R9; values pass between both names freely.
 */
package R9

typealias ObjectWrapper = app.location.ObjectWrapper
