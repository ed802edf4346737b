package loaders

/** The loader of local uris. */
typealias UriLoader = app.loader.UriLoader
