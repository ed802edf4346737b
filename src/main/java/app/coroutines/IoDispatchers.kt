/*
 * Lets app.coroutines code use coroutines.IoDispatchers without importing its package.
 */
package app.coroutines

typealias IoDispatchers = coroutines.IoDispatchers
