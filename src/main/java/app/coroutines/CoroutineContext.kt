/*
 * Lets app.coroutines code name the standard library's CoroutineContext without importing it.
 */
package app.coroutines

typealias CoroutineContext = kotlin.coroutines.CoroutineContext
