/*
 * Declares how the BarcodeCount toolbar is driven: attaching it to a container, showing or hiding
 * it, enabling its buttons, applying settings and feedback, and reading or setting its stored
 * toggles by string key.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.toolbar

import android.widget.FrameLayout
import com.belritra.datacapture.barcode.ButtonStateListener
import com.belritra.datacapture.barcode.count.capture.BarcodeCount
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountToolbarSettings

/** Runs the BarcodeCount toolbar and its stored toggles. */
interface BarcodeCountToolbarHandler {
    fun setButtonsEnabled(enabled: Boolean)

    fun isToolbarShown(): Boolean

    fun currentViewHolder(): BarcodeCountToolbarViewHolder?

    fun setButtonStateListener(presenter: ButtonStateListener?)

    fun attach(container: FrameLayout)

    fun setToolbarShown(shouldShowToolbar: Boolean)

    fun showToolbarIfNeeded()

    fun applyFeedback(barcodeCount: BarcodeCount)

    fun isToggleEnabled(key: String): Boolean

    fun updateSettings(settings: BarcodeCountToolbarSettings)

    fun setToggleEnabled(key: String, value: Boolean)
}
