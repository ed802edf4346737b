package com.google.android.material.datepicker

import java.util.Calendar
import java.util.TimeZone

/** The app's own date helpers (moved here by the shrinker). */
object x_2 {
    /** Today at midnight, in UTC. */
    @JvmStatic
    fun d(): Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }
}
