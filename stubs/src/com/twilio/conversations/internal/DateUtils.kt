// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.conversations.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    private fun format(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** Parses an ISO 8601 date-time, with or without milliseconds. */
    @JvmStatic
    fun parseIso8601DateTime(text: String): Date =
        runCatching { format().parse(text)!! }.getOrElse {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(text)!!
        }

    @JvmStatic
    fun formatIso8601DateTime(date: Date, timeZone: TimeZone?): String =
        format().apply { if (timeZone != null) this.timeZone = timeZone }.format(date)
}
