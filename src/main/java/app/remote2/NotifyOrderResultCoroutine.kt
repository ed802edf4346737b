/*
 * Invoking it passes the stored Resource straight to the callback, on the caller's thread.
 */
package app.remote2

import app.model.resource.Resource

class NotifyOrderResultCoroutine(
    private val callback: (Resource<*>) -> Unit,
    private val result: Resource<*>
) {

    operator fun invoke() {
        callback(result)
    }
}
