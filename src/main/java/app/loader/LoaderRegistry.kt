package app.loader

/** The registry model loaders are built from; the loaders here need nothing from it. */
class LoaderRegistry {
    /**
     * The factory of the loader for [modelClass] models giving [dataClass] data: none is registered
     * here, so it builds the loader that handles nothing.
     */
    fun build(modelClass: Class<*>, dataClass: Class<*>): LoaderFactory = EmptyLoaderFactory.INSTANCE
}
