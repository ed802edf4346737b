package loaders

/** The loader of Android resources given by id. */
typealias ResourceLoader = app.loader.ResourceLoader
