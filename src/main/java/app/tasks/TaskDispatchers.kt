/*
 * Gives coroutines.IoDispatchers the name TaskDispatchers within this package.
 */
package app.tasks

typealias TaskDispatchers = coroutines.IoDispatchers
