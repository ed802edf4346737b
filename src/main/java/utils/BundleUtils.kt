package utils

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/** Reads arguments with the typed calls where the platform has them. */
object BundleUtils {
    /** The Serializable stored under [key] (by default the screen's product, "tag_product"). */
    @JvmStatic
    fun getSerializableCompat(bundle: Bundle, key: String = "tag_product"): Serializable? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(key, Serializable::class.java)
        else @Suppress("DEPRECATION") bundle.getSerializable(key)
}
