/*
 * Lets app.concurrent code use coroutines.CoroutineLauncher unqualified; both names denote one
 * type.
 */
package app.concurrent

typealias CoroutineLauncher = coroutines.CoroutineLauncher
