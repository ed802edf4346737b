package com.belritra.datacapture.barcode

/** Makes the views of the find screen. */
interface ViewFactory {
    fun createFindView(): FindView
}
