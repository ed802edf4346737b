package app.orders2

import android.view.View

/**
 * Clicks that need no action: an order of a bundle not accepted yet cannot be opened (kind 0); the
 * date-of-birth row's button (kind 1), whose date is taken when the input reports it valid.
 */
class ClickListener(@JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
