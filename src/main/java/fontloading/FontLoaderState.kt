package fontloading

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

/**
 * Loads the emoji font named by [request] (RunnableTask kind 25): [callback] hears the result and is
 * read and cleared under [lock].
 */
class FontLoaderState(@JvmField val context: Context, private val request: FontRequest) {
    @JvmField
    val lock = Any()

    @JvmField
    var callback: Callback? = null

    /** The font the provider gives for the request; a failed fetch throws. */
    fun fetchFontInfo(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) throw RuntimeException("fetchFonts failed (empty result)")
        return fonts[0]
    }

    fun cleanUp() {
        synchronized(lock) {
            callback = null
        }
    }

    interface Callback {
        fun onLoaded(repo: EmojiMetadataRepo)

        fun onFailed(throwable: Throwable?)
    }
}
