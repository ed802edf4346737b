package com.belritra.datacapture.barcode

/** Something to draw, and what it draws. */
class DrawData(private val content: Any?) {
    fun content(): Any? = content
}
