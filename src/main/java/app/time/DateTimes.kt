/*
 * Splits an epoch time into GMT calendar fields in a fixed locale, using the current time when
 * millis is null.
 */
package app.time

import app.util.Ordinals
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateTimes {
    private val gmt: TimeZone = TimeZone.getTimeZone("GMT")

    fun fromMillis(millis: Long?): DateTimeFields {
        val calendar = Calendar.getInstance(gmt, Locale.ROOT)
        if (millis != null) calendar.timeInMillis = millis
        // Calendar numbers weekdays from Sunday=1 to Saturday=7, so (day+5)%7 maps Monday to index
        // 0 and Sunday to 6; MONTH is already zero-based.
        return DateTimeFields(
            calendar[Calendar.SECOND],
            calendar[Calendar.MINUTE],
            calendar[Calendar.HOUR_OF_DAY],
            Ordinals.values<WeekDay>(7)[((calendar[Calendar.DAY_OF_WEEK] + 5) % 7)],
            calendar[Calendar.DAY_OF_MONTH],
            calendar[Calendar.DAY_OF_YEAR],
            Ordinals.values<Month>(12)[calendar[Calendar.MONTH]],
            calendar[Calendar.YEAR],
            calendar.timeInMillis,
        )
    }
}
