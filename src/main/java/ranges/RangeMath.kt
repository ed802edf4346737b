/*
 * Static accessors so Java callers can read a Compose TextRange's direction and bounds.
 */
package ranges

import androidx.compose.ui.text.TextRange

/** Text range helpers. */
object RangeMath {
    @JvmStatic
    fun isReversed(range: TextRange): Boolean = range.reversed

    @JvmStatic
    fun startOf(range: TextRange): Int = range.start

    @JvmStatic
    fun endOf(range: TextRange): Int = range.end
}
