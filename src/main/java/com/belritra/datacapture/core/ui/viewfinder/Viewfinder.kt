package com.belritra.datacapture.core.ui.viewfinder

import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder

/** A shape drawn over the camera preview to guide the user. */
interface Viewfinder {
    fun _viewfinderImpl(): NativeViewfinder
}
