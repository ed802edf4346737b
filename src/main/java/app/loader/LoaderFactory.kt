package app.loader

/** Builds a model loader from the registry. */
interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}
