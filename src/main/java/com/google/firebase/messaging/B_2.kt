package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** An intent handed to the push service (shrunk name): [a] is the intent, [b] completes once it is handled. */
class B_2(@JvmField val a: Intent) {
    @JvmField
    val b = Completion()

    /** The completion of the request; c marks it done. */
    class Completion {
        private val source = TaskCompletionSource<Void?>()

        fun c(result: Void?) {
            source.trySetResult(result)
        }
    }
}
