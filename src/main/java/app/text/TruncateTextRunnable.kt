/*
 * Shortens a TextView to limit lines once it has been laid out, ending it with a clickable "See
 * More" span. Kind 0 uses span kind 0 and always makes the view visible. Other kinds use span kind
 * 2 and change visibility only when truncating.
 */
package app.text

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

class TruncateTextRunnable(val limit: Int, val kind: Int, val t: TextView, val str: String) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (t.lineCount > limit) {
                    // Truncation needs t already laid out, since it reads lineCount and layout.
                    // The cut uses offsets in str, so t must currently show str. With limit 3 and
                    // the third line ending at 120, str[0,104) plus the suffix remains.
                    val end = t.layout.getLineVisibleEnd(limit - 1)
                    t.maxLines = limit
                    val truncated = str.substring(0, (end - 16).coerceAtLeast(0)) + "... See More"
                    val spannable = SpannableString(truncated)
                    // The span covers the 8 characters of "See More". It is found in the suffix,
                    // which is always present.
                    val start = truncated.indexOf("See More")
                    val span = SeeMoreSpan(limit, 0, t, str)
                    t.movementMethod = LinkMovementMethod.getInstance()
                    spannable.setSpan(span, start, start + 8, 33)
                    t.text = spannable
                    t.visibility = View.VISIBLE
                } else {
                    // Kind 0 also reveals the view when the text already fits.
                    t.visibility = View.VISIBLE
                }
            }
            else -> {
                if (t.lineCount > limit) {
                    val end = t.layout.getLineVisibleEnd(limit - 1)
                    t.maxLines = limit
                    val truncated = str.substring(0, (end - 16).coerceAtLeast(0)) + "... See More"
                    val spannable = SpannableString(truncated)
                    val start = truncated.indexOf("See More")
                    // Span kind 2 makes a click go through TextExpander.expand.
                    val span = SeeMoreSpan(limit, 2, t, str)
                    t.movementMethod = LinkMovementMethod.getInstance()
                    spannable.setSpan(span, start, start + 8, 33)
                    t.text = spannable
                    t.visibility = View.VISIBLE
                }
            }
        }
    }
}
