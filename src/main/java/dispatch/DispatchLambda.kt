/*
 * Lets the dispatch package refer to app.callbacks.DispatchLambda by this name.
 */
package dispatch

typealias DispatchLambda = app.callbacks.DispatchLambda
