/*
 * Compares values by their own Comparable ordering: type 0 sorts ascending and any other type
 * descending. Shared ASCENDING and DESCENDING instances are provided.
 */
package app.util.sort

class NaturalOrderComparator(private val p_type: Int) : Comparator<Any?> {
    companion object {
        val ASCENDING = NaturalOrderComparator(0)
        val DESCENDING = NaturalOrderComparator(1)
    }

    override fun compare(o1: Any?, o2: Any?) = when (p_type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (o1 as Comparable<Any?>).compareTo(o2)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (o2 as Comparable<Any?>).compareTo(o1)
            }
        }

    /**
     * Returns the opposite shared instance instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Any?> {
        return when (p_type) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }
}
