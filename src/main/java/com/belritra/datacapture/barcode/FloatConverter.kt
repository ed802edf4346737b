package com.belritra.datacapture.barcode

/** Turns an animated value into the value applied. */
fun interface FloatConverter {
    fun convert(value: Float): Float
}
