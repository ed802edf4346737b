/*
 * Re-exports coroutines.CoroutineLauncher under the concurrency package.
 */
package concurrency

typealias CoroutineLauncher = coroutines.CoroutineLauncher
