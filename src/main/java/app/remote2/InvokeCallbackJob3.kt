/*
 * Holds a callback and a Resource result, passing the result to the callback when run.
 */
package app.remote2

import app.model.resource.Resource

class InvokeCallbackJob3(
    private val callbackRef: (Resource<*>) -> Unit,
    private val result: Resource<*>
){
    // runs on Main(UI) thread
    suspend fun run(){
        callbackRef(result)
    }
}
