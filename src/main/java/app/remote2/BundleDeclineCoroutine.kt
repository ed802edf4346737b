/*
 * Declines a bundle as a suspend lambda. The repository call runs on whatever dispatcher launched
 * it, and its result is then passed with the ViewModelCallback to BundleDeclineResultCoroutine on
 * the main dispatcher. The CoroutineScope argument is ignored.
 */
package app.remote2

import app.orders.ViewModelCallback
import app.remote.BundleRepository2
import eu.garlatra.domain.requestBodies.BundleDeclineRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.app.ComponentHolder

class BundleDeclineCoroutine(
    private val holder: ComponentHolder,
    private val requestBody: BundleDeclineRequestBody,
    private val scope: ViewModelCallback
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(holder: ComponentHolder, requestBody: BundleDeclineRequestBody, scope: ViewModelCallback, continuation: Continuation<*>?) : this(holder, requestBody, scope)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // If the holder's target is not a BundleRepository2, this cast throws, and nothing here
        // catches it, so no result is delivered.
        val result = (holder.target as BundleRepository2).declineBundle(requestBody)

        // 回到主线程
        withContext(Dispatchers.Main) {
            BundleDeclineResultCoroutine(scope, result).invoke()
        }
    }
}
