// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.util

import android.util.Log

class Logger(private val tag: String) {
    fun e(message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}

fun getLogger(): Logger = Logger("Twilio")
