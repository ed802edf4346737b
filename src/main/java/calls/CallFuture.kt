package calls

/** The future a Retrofit call completes with its response. */
typealias CallFuture = java.util.concurrent.CompletableFuture<Any?>
