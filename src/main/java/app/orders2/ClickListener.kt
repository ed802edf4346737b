package app.orders2

import android.view.View

/** Clicks that need no action: an order of a bundle not accepted yet cannot be opened (kind 0). */
class ClickListener(@JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
