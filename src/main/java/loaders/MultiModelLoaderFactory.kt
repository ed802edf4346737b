package loaders

/** The registry model loaders are built from. */
typealias MultiModelLoaderFactory = app.loader.LoaderRegistry
