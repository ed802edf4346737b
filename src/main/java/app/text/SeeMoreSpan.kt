/*
 * A clickable span placed over "See More" by TruncateTextRunnable. Kinds 0 and 2 expand the text
 * through TextExpander, while kind 1 restores the full text and posts a new truncation pass.
 */
package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import util.TextExpander

class SeeMoreSpan(val limit: Int, val kind: Int, val t: TextView, val str: String) :
    ClickableSpan() {
    override fun onClick(view: View) {
        when (kind) {
            0 -> TextExpander.expand(limit, t, str)
            1 -> {
                t.text = str
                // The runnable is posted so it reads lineCount and layout only after the full text
                // has been laid out again.
                t.post(TruncateTextRunnable(limit, 1, t, str))
            }
            else -> TextExpander.expand(limit, t, str)
        }
    }

    /**
     * super is not called, so only the colour and font set here apply to the span.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = -0x1000000
        textPaint.typeface = t.resources.getFont(2131296256)
    }
}
