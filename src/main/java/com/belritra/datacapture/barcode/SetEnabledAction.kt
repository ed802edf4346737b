/*
 * Enables or disables the layout's status mode button if there is one, then runs the given action
 * either way.
 */
package com.belritra.datacapture.barcode

import android.view.ViewGroup

private class SetEnabledAction(private val layout: BarcodeCountLayout, private val enabled: Boolean, private val action: () -> Unit) : (ViewGroup) -> Unit {
    override fun invoke(receiver: ViewGroup) {
        layout.statusModeButton?.run { isEnabled = enabled }
        action()
    }
}
