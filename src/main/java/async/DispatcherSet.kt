/*
 * Names coroutines.IoDispatchers as DispatcherSet within the async package.
 */
package async

typealias DispatcherSet = coroutines.IoDispatchers
