package app.util

import java.util.Collections

object SortHelper {
    /** Sorts [list] in place with [comparator]. */
    @JvmStatic
    fun <T> sortWithComparator(list: MutableList<T>, comparator: Comparator<in T>) {
        Collections.sort(list, comparator)
    }
}
