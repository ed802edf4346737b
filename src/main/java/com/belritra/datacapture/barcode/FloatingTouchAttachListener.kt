/*
 * Sets the owner's touch listener on the view when it attaches and clears it when it detaches.
 * Each step runs only if the owner's mode is FLOATING at that moment.
 */
package com.belritra.datacapture.barcode

import android.view.View

class FloatingTouchAttachListener(val owner: ShutterButton) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        if (ShutterButton.getMode(owner) == LayoutMode.FLOATING) {
            v.setOnTouchListener(ShutterButton.getListeners(owner))
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (ShutterButton.getMode(owner) == LayoutMode.FLOATING) {
            v.setOnTouchListener(null)
        }
    }
}
