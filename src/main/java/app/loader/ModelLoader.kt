package app.loader

/** A model loader built by a ModelLoaderFactory. */
typealias ModelLoader = Loader
