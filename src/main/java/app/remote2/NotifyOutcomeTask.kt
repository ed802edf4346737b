/*
 * Passes the result straight to the callback in the caller's context.
 */
package app.remote2

import app.model.resource.Resource

suspend fun notifyOutcomeTask(callback: (Resource<*>) -> Unit, result: Resource<*>) {
    callback.invoke(result)
}
