/*
 * Orders arbitrary values in one of two ways, chosen by an integer type. With type 0, p_source is
 * an array of key selectors, and the first selector whose keys differ decides the order. With any
 * other type, p_source is a ScoreFunction and higher scores sort first.
 */
package app.util.sort

import app.util.score.ScoreFunction

class ChainedComparator(private val p_type: Int, private val p_source: Any) : Comparator<Any?> {

    // Type 0 compares with each selector in turn; any other type orders by descending score
    override fun compare(a: Any?, b: Any?): Int {
        return when (p_type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val comparators = p_source as Array<(Any?) -> Comparable<*>?>
                // For example, with selectors for name then age, ("Ann",30) against ("Ann",25)
                // ties on name, so age decides and the result is positive. If every selector ties,
                // the result is 0.
                val lastResult = comparators.firstNotNullOfOrNull { comparator ->
                    val result = compareValues(comparator(a), comparator(b))
                    if (result != 0)
                        result
                    else
                        null
                } ?: 0
                return lastResult
            }

            else -> {
                (p_source as ScoreFunction).score(b) - p_source.score(a)
            }
        }

    }

}
