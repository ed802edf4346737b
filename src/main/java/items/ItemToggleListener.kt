package items

import android.view.View

/**
 * The click on a receipt photo's corner icons. Kinds 0 and 2 (the "clear" icon) open the photo's
 * overlay with its delete button and hide the icon; kinds 1 and 3 (the overlay's close icon) close
 * the overlay again and show the icon.
 */
class ItemToggleListener(
    private val actionView: View,
    private val overlayView: View,
    private val deleteView: View,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val open = kind == 0 || kind == 2
        actionView.visibility = if (open) View.GONE else View.VISIBLE
        overlayView.visibility = if (open) View.VISIBLE else View.GONE
        deleteView.visibility = if (open) View.VISIBLE else View.GONE
    }
}
