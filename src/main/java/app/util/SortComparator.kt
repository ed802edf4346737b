package app.util

import eu.garlatra.domain.models.OrderProduct

/** Comparators chosen by kind: 27 orders products by their picking sequence, ascending. */
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        27 -> (a as OrderProduct).sequence.compareTo((b as OrderProduct).sequence)
        else -> 0
    }
}
