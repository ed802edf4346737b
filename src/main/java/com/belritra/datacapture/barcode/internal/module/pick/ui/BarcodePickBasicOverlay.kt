package com.belritra.datacapture.barcode.internal.module.pick.ui

import android.content.Context
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.pick.capture.BarcodePick
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings

/** The layer over the camera preview that the pick highlights are placed in. */
class BarcodePickBasicOverlay(
    context: Context,
    val mode: BarcodePick,
    val viewSettings: BarcodePickViewSettings
) : FrameLayout(context)
