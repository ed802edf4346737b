/*
 * A further name for IoDispatchers, within the same package.
 */
package coroutines

typealias DispatcherHolder = coroutines.IoDispatchers
