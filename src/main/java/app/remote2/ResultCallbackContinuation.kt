/*
 * Passes result straight to callback, synchronously, on the calling thread.
 */
package app.remote2

import app.model.resource.Resource

internal fun resultCallbackContinuation(callback: (Resource<*>) -> Unit, result: Resource<*>) {
    callback(result)
}
