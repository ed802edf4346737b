/*
 * Lets async code refer to coroutines.CoroutineLauncher under the name Launcher.
 */
package async

typealias Launcher = coroutines.CoroutineLauncher
