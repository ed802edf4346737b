/*
 * Wraps the exit button in its container using the shared shutter button wrapper factory, so it
 * behaves like the shutter.
 */
package com.belritra.datacapture.barcode

import android.widget.FrameLayout
import com.belritra.datacapture.barcode.internal.module.ui.shutterbutton.ShutterButtonWrapper

/** Puts the exit button in its container. */
internal object ExitButtonWrapperFactory {
    /**
     * The style decides the size; the container decides the position.
     */
    fun create(container: FrameLayout, style: ShutterButtonStyle): ShutterButtonWrapper =
        ShutterButtonWrapperFactory.create(container, style)
}
