/*
 * Passes the notify-me-on-demand result straight to the callback, unchanged.
 */
package app.remote2

import app.model.resource.Resource

suspend fun shopResultDispatcher(callback: (Resource<*>) -> Unit, result: Resource<*>) {
    callback(result)
}
