package com.belritra.datacapture.barcode

/** Shows short texts over the SparkScan mini preview. Each call does nothing unless implemented. */
interface MiniPreviewContract {
    fun showText(x: Int, y: Int, text: String) {}

    fun hideText() {}

    fun show(backgroundColor: Int, textColor: Int, text: String) {}

    fun hide() {}
}
