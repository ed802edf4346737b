package com.belritra.datacapture.barcode

import android.view.View
import com.belritra.datacapture.barcode.pick.ui.BarcodePickStatusIconStyle
import com.belritra.datacapture.core.common.geometry.Rect

/** A view placed for a track, with its frame in the overlay and its status icon style. */
internal class TrackDrawData(
    val view: View,
    val frame: Rect,
    val statusIconStyle: BarcodePickStatusIconStyle?
)
