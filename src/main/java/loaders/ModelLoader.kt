package loaders

/** A model loader of the image loader. */
typealias ModelLoader = app.loader.Loader
