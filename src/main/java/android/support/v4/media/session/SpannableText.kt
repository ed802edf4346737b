/*
 * Gives the first characters of the text the heading font and colour and the rest the body font,
 * then sets the styled text on the view.
 */
package android.support.v4.media.session

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.widget.TextView

/**
 * Shows [text] with its leading [heading] in [headingFont] and [headingColor], and the rest in
 * [bodyFont].
 */
fun TextView.setSpannableText(
    text: String,
    heading: String,
    headingFont: Typeface?,
    bodyFont: Typeface?,
    headingColor: ForegroundColorSpan,
) {
    val spannable = SpannableString(text)
    // The end is capped at the text's length so spans never pass it; for example heading "Total: "
    // on text "Total: 12" gives end 7, so 0 to 7 is heading and 7 to 9 is body.
    val end = minOf(heading.length, text.length)
    if (headingFont != null) spannable.setSpan(TypefaceSpan(headingFont), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (bodyFont != null) spannable.setSpan(TypefaceSpan(bodyFont), end, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The colour is applied even without a heading font; a null font only skips its own span.
    spannable.setSpan(headingColor, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannable)
}
