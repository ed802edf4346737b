package app.util

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

/**
 * The constants of a date enum, picked by how many there are: 7 gives the week days (Monday
 * first), 12 the months (January first).
 */
object Ordinals {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> values(count: Int): Array<T> = when (count) {
        7 -> WeekDay.values()
        12 -> Month.values()
        else -> throw IllegalArgumentException("No date enum has $count constants")
    } as Array<T>
}
