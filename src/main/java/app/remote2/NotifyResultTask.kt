/*
 * Invokes the callback once with the result, on the calling dispatcher.
 */
package app.remote2

import app.model.resource.Resource

suspend fun notifyResultTask(callback: (Resource<*>) -> Unit, result: Resource<*>) {
    callback.invoke(result)
}
