package app.loader

import android.content.res.Resources

/**
 * Loads Android resources given by id: an Int model names a resource of [resources], turned into a
 * uri and handed to the loaders [uriLoaderFactory] builds.
 */
class ResourceLoader(private val resources: Resources, private val uriLoaderFactory: LoaderFactory) : Loader {
    override fun handles(model: Any): Boolean = model is Int
}
