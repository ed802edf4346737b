package calls

/** A Retrofit call. */
typealias HttpCall = retrofit2.Call<Any?>
