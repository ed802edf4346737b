/*
 * Invokes callback once with result, without any dispatcher switch.
 */
package app.remote2

import app.model.resource.Resource

internal fun unitCallbackContinuation(callback: (Resource<*>) -> Unit, result: Resource<*>) {
    callback(result)
}
