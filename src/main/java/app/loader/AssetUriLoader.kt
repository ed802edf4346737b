package app.loader

import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri

/**
 * Loads file:///android_asset/ uris from [assetManager] through the fetchers [factory] opens
 * (kind 0: streams).
 */
class AssetUriLoader(
    private val assetManager: AssetManager,
    private val kind: Int,
    private val factory: AssetFetcherFactory
) : Loader {
    override fun handles(model: Any): Boolean =
        model is Uri && model.scheme == ContentResolver.SCHEME_FILE &&
            model.pathSegments.isNotEmpty() && model.pathSegments[0] == "android_asset"
}
