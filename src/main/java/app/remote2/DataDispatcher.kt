/*
 * Invokes the callback once with the result, adding no thread switch itself.
 */
package app.remote2

import app.model.resource.Resource

suspend fun dataDispatcher(callback: (Resource<*>) -> Unit, result: Resource<*>) {
    callback(result)
}
