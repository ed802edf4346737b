/*
 * Lets app.coroutines code name the standard library's Continuation, keeping its type parameter.
 */
package app.coroutines

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
