package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.FrameLayout

/** Makes the view the camera preview is shown in. */
internal object DataCaptureViewProvider {
    fun provide(context: Context): FrameLayout = FrameLayout(context)
}
