/*
 * Lets app.concurrent code use coroutines.IoDispatchers unqualified; both names denote one type.
 */
package app.concurrent

typealias IoDispatchers = coroutines.IoDispatchers
