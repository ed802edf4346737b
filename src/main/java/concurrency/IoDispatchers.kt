/*
 * Re-exports coroutines.IoDispatchers under the concurrency package.
 */
package concurrency

typealias IoDispatchers = coroutines.IoDispatchers
