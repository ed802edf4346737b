/*
 * Sends a consumer request as a suspend lambda. The ObjectWrapper's target, cast to
 * ConsumerRequestSender, sends the stored body on the launching dispatcher. The result then goes
 * with the DispatchLambda to ConsumerRequestResultCoroutine on the main dispatcher, and the
 * CoroutineScope argument is ignored.
 */
package app.remote2

import app.callbacks.DispatchLambda
import app.location.ObjectWrapper
import app.remote.ConsumerRequestSender
import eu.garlatra.domain.requestBodies.ConsumerRequestRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsumerRequestCoroutine(
    private val holder: ObjectWrapper,
    private val requestBody: ConsumerRequestRequestBody,
    private val scope: DispatchLambda
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(holder: ObjectWrapper, requestBody: ConsumerRequestRequestBody, scope: DispatchLambda, continuation: Continuation<*>?) : this(holder, requestBody, scope)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A failed cast or a thrown send is not caught here, so the main-dispatcher result step
        // never runs.
        val result = (holder.target as ConsumerRequestSender).sendConsumerRequest(requestBody)

        // 回到主线程
        withContext(Dispatchers.Main) {
            ConsumerRequestResultCoroutine(scope, result).invoke()
        }
    }
}
