/*
 * Turns fetched font results into a Typeface through TypefaceCompat, without a cancellation
 * signal; the result may be null.
 */
package typefaces

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

/** Builds typefaces from fetched fonts. */
object TypefaceCreator {
    @JvmStatic
    fun create(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
        TypefaceCompat.createFromFontInfo(context, null, fonts, style)
}
