package util

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.text.SeeMoreSpan

/** Shows the whole text of a truncated TextView, followed by a "See Less" link that truncates it again. */
object TextExpander {
    fun expand(limit: Int, t: TextView, str: String) {
        t.maxLines = Int.MAX_VALUE
        val expanded = "$str See Less"
        val spannable = SpannableString(expanded)
        val start = expanded.length - 8
        // Kind 1 puts the full text back and truncates it to limit lines again.
        spannable.setSpan(SeeMoreSpan(limit, 1, t, str), start, start + 8, 33)
        t.movementMethod = LinkMovementMethod.getInstance()
        t.text = spannable
    }
}
