package com.belritra.datacapture.core

import android.view.View

/** The capture SDK's own class (shrunk name): a view it shows or hides on the main thread. */
class N_2(@JvmField val view: View) {
    @JvmField
    var visible = false

    companion object {
        /** Shows or hides the view as [visible] says. */
        @JvmStatic
        fun n(holder: N_2) {
            holder.view.visibility = if (holder.visible) View.VISIBLE else View.GONE
        }
    }
}
