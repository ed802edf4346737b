package app.remote2

import app.model.resource.Resource

class InvokeCallbackJob(
    private val callbackRef: (Resource<*>) -> Unit,
    private val result: Resource<*>
) {
    // Always run on UI Thread
    suspend fun run() {
        // Switches no dispatcher itself; the callback runs on the caller's thread.
        callbackRef(result)
    }
}
