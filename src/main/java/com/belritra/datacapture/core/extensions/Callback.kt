package com.belritra.datacapture.core.extensions

/** Wraps a Kotlin function as a [com.belritra.datacapture.core.common.async.Callback]. */
fun <T> Callback(block: (T) -> Unit): com.belritra.datacapture.core.common.async.Callback<T> =
    com.belritra.datacapture.core.common.async.Callback { block(it) }
