package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.FrameLayout

/** A view that shows the camera preview. */
class CaptureView(context: Context) : FrameLayout(context)
