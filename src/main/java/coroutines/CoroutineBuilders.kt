/*
 * Another name for CoroutineLauncher, within the same package.
 */
package coroutines

typealias CoroutineBuilders = coroutines.CoroutineLauncher
