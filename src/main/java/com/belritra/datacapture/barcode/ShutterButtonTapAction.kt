/*
 * A reusable function object that performs a tap on whatever shutter button wrapper it is given.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.ui.shutterbutton.ShutterButtonWrapper

internal object ShutterButtonTapAction : (ShutterButtonWrapper) -> Unit {

    override operator fun invoke(wrapper: ShutterButtonWrapper) {
        wrapper.performTap()
    }
}
