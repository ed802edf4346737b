package unnamed

/** Passes a token result on to its handler (callbacks.TokenResultHandler). */
typealias TokenResultHandler = callbacks.TokenResultHandler
