package loaders

/** Builds a model loader from the registry. */
typealias ModelLoaderFactory = app.loader.LoaderFactory
