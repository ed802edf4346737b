package com.belritra.datacapture.core.ui.viewfinder

import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder

/** A horizontal line across the preview, showing where codes are read. */
class LaserlineViewfinder(val style: LaserlineViewfinderStyle) : Viewfinder {
    private val impl = NativeViewfinder()

    /** The line's width, e.g. 0.9 of the view as a fraction. */
    var lineWidth: FloatWithUnit? = null
        private set

    fun setWidth(width: FloatWithUnit) {
        lineWidth = width
    }

    override fun _viewfinderImpl(): NativeViewfinder = impl
}
