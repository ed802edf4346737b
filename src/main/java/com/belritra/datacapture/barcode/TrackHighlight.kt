package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.core.common.geometry.Rect

/** A track's highlight: its rectangle in view coordinates and the state it shows. */
data class TrackHighlight(val rect: Rect, val state: BarcodePickState) : PickTransitionResult
