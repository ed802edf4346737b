/*
 * Shared factory of loaders that decline every model; LoaderRegistry.build returns it for any
 * class pair.
 */
package app.loader

/** Builds the loader that handles nothing. */
class EmptyLoaderFactory private constructor() : LoaderFactory {
    /**
     * Each call builds a new loader object.
     */
    override fun build(registry: LoaderRegistry): Loader = object : Loader {
        override fun handles(model: Any): Boolean = false
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyLoaderFactory()
    }
}
