package loaders

/** Opens a data fetcher for a local uri. */
typealias FetcherHandler = app.loader.FetcherFactory
