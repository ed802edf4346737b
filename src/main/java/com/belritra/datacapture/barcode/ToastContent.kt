package com.belritra.datacapture.barcode

/** A toast's colours and text as shown. */
data class ToastContent(val backgroundColor: Int, val textColor: Int, val text: String)
