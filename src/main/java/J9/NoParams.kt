package J9

/** The parameters of a use case that takes none. */
typealias NoParams = app.remote2.RequestBundleContinuation
