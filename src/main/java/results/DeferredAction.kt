/*
 * Makes actions.DeferredAction usable from the results package under the same name.
 */
package results

typealias DeferredAction = actions.DeferredAction
