/*
 * Sends a bundle request through the RequestRepository stored in the wrapper's orderList and
 * delivers the result to the b_2 channel on the main dispatcher. It is a suspend block that can be
 * launched with a scope, which it ignores.
 */
package app.remote2

import analytics.WrapperList
import eu.garlatra.domain.requestBodies.RequestBundleRequestBody
import io.ktor.utils.io.jvm.javaio.b_2
import app.remote.RequestRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestBundleWorker(
    private val repositoryHolder: WrapperList,
    private val body: RequestBundleRequestBody,
    private val channel: b_2,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repositoryHolder: WrapperList, body: RequestBundleRequestBody, channel: b_2, continuation: Continuation<*>?) : this(repositoryHolder, body, channel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val repository = repositoryHolder.orderList as RequestRepository
        // Without a try, a failed cast or request leaves the channel uncalled and the exception
        // reaches the launcher.
        val result = repository.sendRequestBundle(body)
        withContext(Dispatchers.Main) {
            channel(result)
        }
    }
}
