/*
 * Runs notifyMeOnDemandCoroutine with the wrapper and request body as a suspend function of a
 * coroutine scope, passing what it reports on to the callback.
 */
package notify

import analytics.TaggedWrapper
import app.remote2.notifyMeOnDemandCoroutine
import callbacks.ResultCallback
import eu.garlatra.domain.requestBodies.ChangeNotifyMeOnDemandRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** TaggedWrapper.sendNotifyMeOnDemand's job: notifyMeOnDemandCoroutine. The trailing continuation is unused (null). */
class ChangeNotifyMeTask(
    private val wrapper: TaggedWrapper,
    private val body: ChangeNotifyMeOnDemandRequestBody,
    private val callback: ResultCallback?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * When the callback is null, the request still runs and the result is dropped.
     */
    override suspend fun invoke(scope: CoroutineScope) = notifyMeOnDemandCoroutine(wrapper, body) { callback?.invoke(it) }
}
