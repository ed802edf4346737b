/*
 * Builds a shutter button from a style, adds it to a container and returns a wrapper around that
 * container whose taps come from the button's clicks.
 */
package com.belritra.datacapture.barcode

import android.widget.FrameLayout
import com.belritra.datacapture.barcode.internal.module.ui.shutterbutton.ShutterButtonWrapper

/** Puts a shutter button in its container. */
internal object ShutterButtonWrapperFactory {
    fun create(parentView: FrameLayout, style: ShutterButtonStyle): ShutterButtonWrapper {
        // The button starts in its default state, with the size and offset from the style, both in
        // dp.
        val button = ShutterButton(
            parentView.context,
            style.sizeDp,
            style.offsetDp,
            style.layoutMode,
            ShutterButton.DEFAULT_STATE
        )
        parentView.addView(button)
        return ShutterButtonWrapper(parentView).also {
            // Each click on the button is passed on as a tap on the wrapper.
            button.setOnClickListener { _ -> it.performTap() }
        }
    }
}
