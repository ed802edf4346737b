package app.loader

/** The registry the asset loaders are built from. */
typealias MultiLoaderFactory = LoaderRegistry
