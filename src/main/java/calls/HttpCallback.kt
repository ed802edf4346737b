package calls

/** Told of a Retrofit call's response or failure. */
typealias HttpCallback = retrofit2.Callback<Any?>
