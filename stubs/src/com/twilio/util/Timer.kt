// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A job run later in scope; cancel() stops the pending one. */
class Timer(val scope: CoroutineScope) {
    var job: Job? = null

    fun cancel() {
        job?.cancel()
        job = null
    }
}
