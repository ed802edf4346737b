package Sb

/** Collection helpers (moved here by the shrinker). */
object n_2 {
    /** The first element, or null for an empty list. */
    @JvmStatic
    fun H0(list: List<*>): Any? = list.firstOrNull()

    /** The elements of [items] that pass [predicate], as a new list. */
    @JvmStatic
    fun <T> Y0(items: Iterable<T>, predicate: (T) -> Boolean): List<T> = items.filter(predicate)
}
