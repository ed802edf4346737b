/*
 * Merges several highlight drawers into one by spreading the vararg array into the container's
 * combine; with no drawers, an empty array is passed on.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawerContainer

/** Combines drawers (see [combine]). */
internal object BarcodePickDrawers {
    fun combine(container: BarcodePickDrawerContainer, vararg drawers: BarcodePickDrawer): BarcodePickDrawer =
        container.combine(*drawers)
}
