package app.remote2

import app.callbacks.DispatchLambda
import app.location.ObjectWrapper
import app.remote.ConsumerRequestSender
import eu.garlatra.domain.requestBodies.ConsumerRequestRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsumerRequestCoroutine(
    private val holder: ObjectWrapper,
    private val requestBody: ConsumerRequestRequestBody,
    private val scope: DispatchLambda
) {

    /**
     * Sends the request on the caller's dispatcher. The result handler runs on the main thread.
     */
    suspend operator fun invoke() {
        // A target that is not a ConsumerRequestSender throws ClassCastException.
        val result = (holder.target as ConsumerRequestSender).sendConsumerRequest(requestBody)

        // 回到主线程
        withContext(Dispatchers.Main) {
            ConsumerRequestResultCoroutine(scope, result).invoke()
        }
    }
}
