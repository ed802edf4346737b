package com.belritra.datacapture.core.common.async

/** Receives the result of an asynchronous operation. */
fun interface Callback<T> {
    fun run(result: T)
}
