package com.belritra.datacapture.barcode

import android.view.View

/** Opens or closes a drawer view on each click. */
class DrawerHandler(private val drawer: View) {
    companion object {
        @JvmStatic
        fun onDrawerClick(handler: DrawerHandler, view: View) {
            handler.drawer.visibility = if (handler.drawer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
