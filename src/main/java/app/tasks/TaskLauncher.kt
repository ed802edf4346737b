/*
 * Gives coroutines.CoroutineLauncher the name TaskLauncher within this package.
 */
package app.tasks

typealias TaskLauncher = coroutines.CoroutineLauncher
