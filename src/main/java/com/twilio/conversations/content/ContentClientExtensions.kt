/*
 * Adapts the suspending template fetch to a callback API. It launches the fetch in the given scope
 * and reports either the list or a converted error to the listener through a forwarder. It returns
 * a token that cancels the launched job.
 */
package com.twilio.conversations.content

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.CancellationToken
import com.twilio.conversations.internal.CallbackListenerForwarder
import com.twilio.util.ErrorReason
import com.twilio.util.getLogger
import com.twilio.util.toTwilioException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ContentClient.getContentTemplates(
    coroutineScope: CoroutineScope,
    listener: CallbackListener<List<ContentTemplate>>
): CancellationToken {
    val forwarder = CallbackListenerForwarder(listener)
    val job = coroutineScope.launch {
        runCatching { getContentTemplates() }
            .onSuccess {
                forwarder.onSuccess(it)
            }
            .onFailure {
                // runCatching catches every Throwable, including cancellation, so each failure is
                // converted to an exception tagged ContentTemplatesFetchError before it reaches
                // the listener.
                val exception = it.toTwilioException(ErrorReason.ContentTemplatesFetchError)
                // Logged against the launched coroutine's scope
                getLogger().e("Error fetching content templates", exception)
                forwarder.onError(exception.errorInfo)
            }
    }
    return CancellationToken { job.cancel() }
}
