package B4

import android.net.Uri

/** The image loader's helpers (moved here by the shrinker). */
object g_2 {
    /** Whether the uri names a file in the app's assets (file:///android_asset/...). */
    @JvmStatic
    fun d(uri: Uri): Boolean = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}
