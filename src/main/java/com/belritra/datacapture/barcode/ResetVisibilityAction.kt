/*
 * Calls applyState(false, false, true) on the layout's status mode button, skipped if there is no
 * button, and then always runs the given action.
 */
package com.belritra.datacapture.barcode

import android.view.ViewGroup

private class ResetVisibilityAction(private val layout: BarcodeCountLayout, private val action: () -> Unit) : (ViewGroup) -> Unit {
    override fun invoke(receiver: ViewGroup) {
        layout.statusModeButton?.run { applyState(false, false, true) }
        action()
    }
}
