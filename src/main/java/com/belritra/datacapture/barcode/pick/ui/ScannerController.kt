/*
 * Tracks whether scanning is enabled or frozen and keeps the drawer in step with it. The drawer is
 * started or stopped only when the enabled flag actually changes.
 */
package com.belritra.datacapture.barcode.pick.ui

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer

/** Turns the pick view's scanning on and off: while off the drawer is stopped. */
internal class ScannerController(private val drawer: BarcodePickDrawer) {
    var isEnabled: Boolean = false
        private set

    var isFrozen: Boolean = false
        private set

    fun setEnabled(enabled: Boolean) {
        // A repeated call with the same value does nothing, so the drawer is never started or
        // stopped twice in a row.
        if (enabled == isEnabled) return
        isEnabled = enabled
        if (enabled) {
            // Enabling clears any freeze. Freeze only sets the flag and does not touch the drawer.
            isFrozen = false
            drawer.start()
        } else {
            drawer.stop()
        }
    }

    fun freeze() {
        isFrozen = true
    }

    /**
     * Clears the freeze and resets the drawer but leaves isEnabled unchanged.
     */
    fun reset() {
        isFrozen = false
        drawer.reset()
    }
}
