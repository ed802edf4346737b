package com.belritra.datacapture.barcode

/** Shows guidance text to the user. */
internal interface GuidanceSink {
    fun showGuidance(message: String, showErrorIcon: Boolean)
}
