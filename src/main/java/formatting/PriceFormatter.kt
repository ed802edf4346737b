package formatting

import android.content.Intent
import android.text.Html
import android.widget.TextView
import app.format.formatPlain
import extensions.getSerializableArrayList

/** Fills text views from string resources and formats prices for display. */
object PriceFormatter {

    /** Sets the text of [view] to the string [resId] formatted with [args]. */
    @JvmStatic
    fun setFormattedText(resId: Int, view: TextView, vararg args: Any?) {
        view.text = view.context.getString(resId, *args)
    }

    @JvmStatic
    fun setFormattedText(view: TextView, resId: Int, vararg args: Any?) {
        setFormattedText(resId, view, *args)
    }

    @JvmStatic
    fun formatNew(view: TextView, resId: Int, vararg args: Any?) {
        setFormattedText(resId, view, *args)
    }

    @JvmStatic
    fun setFormattedPair(view: TextView, resId: Int, first: Any?, second: Any?) {
        setFormattedText(resId, view, first, second)
    }

    /** The name the barcode scan observer formats its count by. */
    @JvmStatic
    fun setFormattedCount(view: TextView, resId: Int, first: Any?, second: Any?) = setFormattedPair(view, resId, first, second)

    /** Shows [currency] and [price] (two decimals) through the string [resId]. */
    @JvmStatic
    fun format(view: TextView, resId: Int, currency: String?, price: Double?) {
        setFormattedText(resId, view, currency, formatPlain(price))
    }

    /** A price with two decimals, e.g. 7.5 as "7.50". */
    @JvmStatic
    fun formatPlain(value: Double?): String = app.format.formatPlain(value)

    @JvmStatic
    fun setHtmlText(view: TextView, html: String) {
        view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    /** Sets [text] with the drawable [iconRes] at its start, padded by [iconPadding] and [endPadding]. */
    @JvmStatic
    fun setTextWithIcon(view: TextView, text: String, iconRes: Int, iconPadding: Int, endPadding: Int) {
        view.text = text
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        view.compoundDrawablePadding = iconPadding
        view.setPaddingRelative(view.paddingStart, view.paddingTop, endPadding, view.paddingBottom)
    }

    @JvmStatic
    fun styleButton(view: TextView, text: String, iconRes: Int, iconPadding: Int, endPadding: Int) {
        setTextWithIcon(view, text, iconRes, iconPadding, endPadding)
    }

    /** The list of ids stored under [key], or an empty list when there is none. */
    @JvmStatic
    fun getLongListExtra(intent: Intent, key: String): ArrayList<Long> = intent.getSerializableArrayList(key)
}
