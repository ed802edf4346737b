/*
 * Lets actions.DeferredAction be named from app.result; both names denote one class.
 */
package app.result

typealias DeferredAction = actions.DeferredAction
