/*
 * Declares how the BarcodeCount view shows and hides its list, status, hints, toolbar and overlay.
 * Every call also takes a block that receives a view group, and some blocks also get the
 * visibility flag or the session.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.belritra.datacapture.barcode.internal.module.count.capture.InternalBarcodeCountSession

/** Shows the BarcodeCount view's parts; each change also runs the given block on the view. */
interface BarcodeCountUiHandler {
    /**
     * Takes the list, status and hints layouts, and animate says whether they appear with
     * animation.
     */
    fun attachLayouts(
        listLayout: RelativeLayout,
        statusLayout: RelativeLayout,
        hintsLayout: FrameLayout,
        animate: Boolean
    )

    fun resetOverlay(block: (ViewGroup) -> Unit)

    fun setToolbarVisible(visible: Boolean, block: (ViewGroup, Boolean) -> Unit)

    fun setHintVisible(visible: Boolean, block: () -> Unit)

    /**
     * The block receives both the view group and the session being bound.
     */
    fun bindSession(session: InternalBarcodeCountSession, block: (ViewGroup, InternalBarcodeCountSession) -> Unit)

    fun dismissHints(block: (ViewGroup) -> Unit)

    fun setListVisible(visible: Boolean, block: (ViewGroup, Boolean) -> Unit)

    fun setStatusVisible(visible: Boolean, block: (ViewGroup, Boolean) -> Unit)
}
