package app.loader

/** The registry model loaders are built from; the loaders here need nothing from it. */
class LoaderRegistry
