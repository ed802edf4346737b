package app.image.cache

import android.content.res.Configuration
import android.net.Uri
import request.ImageRequest

/**
 * A [CacheKeyFactory] that returns the [Uri] as the cache key for non-android resources.
 *
 * For android.resource uris it appends the night-mode bits of the current resources configuration,
 * so the key changes when the device switches between dark and light mode.
 */
class UriCacheKeyFactory : CacheKeyFactory {
    override fun createKey(data: Any, request: ImageRequest): String {
        val uri = data as Uri
        val key: String = if ("android.resource" == uri.scheme) {
            // For android.resource URIs the night bits are appended, e.g. "…/12-32" in dark mode
            // (UI_MODE_NIGHT_YES) and "…/12-16" in light mode, so each theme gets its own key.
            uri.toString() + "-" + (request.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
        return key
    }
}
