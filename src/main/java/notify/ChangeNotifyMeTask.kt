package notify

import analytics.TaggedWrapper
import callbacks.ResultCallback
import eu.garlatra.domain.requestBodies.ChangeNotifyMeOnDemandRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.StartPickerRepository
import kotlin.coroutines.Continuation

/**
 * Sends the on-demand notification setting through the wrapper's repository, then hands the result
 * to [callback] on the main thread. The trailing continuation is unused (null).
 */
class ChangeNotifyMeTask(
    private val wrapper: TaggedWrapper,
    private val body: ChangeNotifyMeOnDemandRequestBody,
    private val callback: ResultCallback?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (wrapper.payload as StartPickerRepository).sendChangeNotifyMeOnDemand(body)
        withContext(Dispatchers.Main) {
            callback?.invoke(result)
        }
    }
}
