/*
 * Sets the holder's view to GONE, so it also gives up its layout space.
 */
package com.belritra.datacapture.barcode

import android.view.View

private class HideViewAction(private val holder: TrackedListsHolder) : () -> Unit {
    override fun invoke() {
        TrackedListsHolder.viewOf(holder).visibility = View.GONE
    }
}
