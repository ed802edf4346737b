/*
 * Another name for IoDispatchers, within the same package.
 */
package coroutines

typealias CoroutineDispatchers = coroutines.IoDispatchers
