package app.loader

import android.content.ContentResolver
import android.net.Uri

/** Loads content, file and android-resource uris through the fetchers [factory] opens. */
class UriLoader(private val factory: FetcherFactory) : Loader {
    override fun handles(model: Any): Boolean =
        model is Uri && model.scheme in SCHEMES

    companion object {
        private val SCHEMES = setOf(
            ContentResolver.SCHEME_FILE,
            ContentResolver.SCHEME_ANDROID_RESOURCE,
            ContentResolver.SCHEME_CONTENT
        )
    }
}
