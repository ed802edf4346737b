package com.belritra.datacapture.barcode.pick.ui

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer

/** Hands a new highlight style to the drawer. */
internal class HighlightUpdater(private val drawer: BarcodePickDrawer) {
    fun update(style: BarcodePickViewHighlightStyle) {
        drawer.setHighlightStyle(style)
    }
}
