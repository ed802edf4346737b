package android.support.v4.media.session

import securestore.SecurePreferences

/** The app's shared helpers (moved here by the shrinker): the app-wide preferences store. */
object b_2 {

    /** Set once by ShopperApplication at start-up; its reads give null for a missing key. */
    @JvmStatic
    lateinit var b: SecurePreferences

    /** Opens turn-by-turn navigation to the given place in the maps app. */
    @JvmStatic
    fun G(latitude: Double, longitude: Double, activity: android.app.Activity) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("google.navigation:q=$latitude,$longitude"))
        activity.startActivity(intent)
    }

    /** Removes the stored value of [key]. */
    @JvmStatic
    fun removePrefVal(key: String) {
        b.edit().remove(key).apply()
    }

    /** The same store as [b]. */
    @JvmStatic
    val sharedPreferences: SecurePreferences
        get() = b

    /**
     * A scanned code in the form the product barcodes are stored in: a 12-digit UPC-A code gets
     * the leading 0 of its EAN-13 form; any other code is returned unchanged.
     */
    @JvmStatic
    fun D(code: String): String = if (code.length == 12 && code.all { it.isDigit() }) "0$code" else code

    /** Whether the device has a network connection that reaches the internet (checked before a call). */
    @JvmStatic
    fun C(context: android.content.Context?): Boolean {
        val manager = (context ?: return false).getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Hides the soft keyboard of the activity's focused view, if any. */
    @JvmStatic
    fun y(activity: android.app.Activity?) {
        val view = activity?.currentFocus ?: return
        val manager = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the soft keyboard shown for [view]. */
    @JvmStatic
    fun z(context: android.content.Context, view: android.view.View?) {
        if (view == null) return
        val manager = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A category tree entry as the server sends it, in the app's model. */
    @JvmStatic
    fun O(entity: eu.garlatra.data.entities.CategoryTreeEntity): eu.garlatra.domain.models.CategoryTree =
        eu.garlatra.domain.models.CategoryTree(
            entity.ID,
            entity.Name,
            entity.IsActive,
            entity.Category.map { eu.garlatra.domain.models.Category(it.ID, it.Name) }
        )

    /** The round badge behind an order's alpha label ("A", "B", ...): one colour per letter. */
    @JvmStatic
    fun j(context: android.content.Context, alpha: String?): android.graphics.drawable.Drawable {
        val colors = intArrayOf(0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFFB8C00.toInt(), 0xFF8E24AA.toInt(), 0xFFE53935.toInt(), 0xFF00897B.toInt())
        val badge = android.graphics.drawable.GradientDrawable()
        badge.shape = android.graphics.drawable.GradientDrawable.OVAL
        badge.setColor(colors[(alpha?.firstOrNull()?.code ?: 0) % colors.size])
        return badge
    }

    /** [dp] density-independent pixels in pixels on the screen of [context] (the map markers' size). */
    @JvmStatic
    fun h(dp: Int, context: android.content.Context): Int = dp.dpToPx(context)

    /** Whether the list holds at least one entry. */
    @JvmStatic
    fun x(list: List<*>?): Boolean = !list.isNullOrEmpty()

    /** Shows [text] on [view] with its leading [heading] in [headingFont] and [color], the rest in [bodyFont]. */
    @JvmStatic
    fun L(
        view: android.widget.TextView,
        text: String,
        heading: String,
        headingFont: android.graphics.Typeface?,
        bodyFont: android.graphics.Typeface?,
        color: android.text.style.ForegroundColorSpan
    ) = view.setSpannableText(text, heading, headingFont, bodyFont, color)

    /**
     * Like [L], and also sizes the text: the leading [heading] at [headingTextSize] pixels, the
     * rest at [textSize] pixels.
     */
    @JvmStatic
    fun M(
        view: android.widget.TextView,
        text: String,
        heading: String,
        headingFont: android.graphics.Typeface?,
        bodyFont: android.graphics.Typeface?,
        color: android.text.style.ForegroundColorSpan,
        textSize: Int,
        headingTextSize: Int
    ) {
        val spannable = android.text.SpannableString(text)
        val end = minOf(heading.length, text.length)
        val flags = android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        if (headingFont != null) spannable.setSpan(android.text.style.TypefaceSpan(headingFont), 0, end, flags)
        if (bodyFont != null) spannable.setSpan(android.text.style.TypefaceSpan(bodyFont), end, text.length, flags)
        spannable.setSpan(color, 0, end, flags)
        spannable.setSpan(android.text.style.AbsoluteSizeSpan(headingTextSize), 0, end, flags)
        spannable.setSpan(android.text.style.AbsoluteSizeSpan(textSize), end, text.length, flags)
        view.text = spannable
    }

    /** Shows [text] on [view] with its trailing [tail] in [tailFont] and [tailColor], the rest in [textFont]. */
    @JvmStatic
    fun applySpans(
        view: android.widget.TextView,
        text: String,
        tail: String?,
        textFont: android.graphics.Typeface?,
        tailFont: android.graphics.Typeface?,
        tailColor: android.text.style.ForegroundColorSpan
    ) {
        val spannable = android.text.SpannableString(text)
        val start = (text.length - (tail?.length ?: 0)).coerceAtLeast(0)
        val flags = android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        if (textFont != null) spannable.setSpan(android.text.style.TypefaceSpan(textFont), 0, start, flags)
        if (tailFont != null) spannable.setSpan(android.text.style.TypefaceSpan(tailFont), start, text.length, flags)
        spannable.setSpan(tailColor, start, text.length, flags)
        view.text = spannable
    }
}
