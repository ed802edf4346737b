package calls

/** A Retrofit response. */
typealias HttpResponse = retrofit2.Response<Any?>
