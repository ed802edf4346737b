/*
 * Lets app.coroutines code use coroutines.CoroutineLauncher without importing its package.
 */
package app.coroutines

typealias CoroutineLauncher = coroutines.CoroutineLauncher
