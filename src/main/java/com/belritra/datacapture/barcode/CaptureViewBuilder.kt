/*
 * A single-method interface, so a lambda can build the capture view.
 */
package com.belritra.datacapture.barcode

import android.content.Context

/** Makes a [CaptureView]. */
fun interface CaptureViewBuilder {
    fun build(context: Context): CaptureView
}
