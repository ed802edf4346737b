/*
 * Hands the Resource to the callback directly, without switching dispatcher.
 */
package app.remote2

import app.model.resource.Resource

suspend fun notifyStatusTask(callback: (Resource<*>) -> Unit, result: Resource<*>) {
    callback.invoke(result)
}
