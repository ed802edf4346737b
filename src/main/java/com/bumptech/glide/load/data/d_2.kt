package com.bumptech.glide.load.data

/** The app's fetch callback of the image loader (shrunk name): c() on failure, g() with the data. */
interface d_2 {
    fun c(exception: Exception?)

    fun g(data: Any?)
}
