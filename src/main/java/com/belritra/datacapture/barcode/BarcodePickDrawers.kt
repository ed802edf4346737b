/*
 * Adds combine to BarcodePickDrawerContainer, which wraps the given drawers, in argument order,
 * into one CompositeBarcodePickDrawer. The receiver itself is not used.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawerContainer

fun BarcodePickDrawerContainer.combine(
    vararg drawers: BarcodePickDrawer
): BarcodePickDrawer = CompositeBarcodePickDrawer(drawers.toList())
