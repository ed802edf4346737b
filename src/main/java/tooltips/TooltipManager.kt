/*
 * Keeps the last popup so that showing a new tooltip dismisses the previous one first.
 */
package tooltips

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** Shows one tooltip at a time, below the view it is about. */
class TooltipManager {
    private var popup: PopupWindow? = null

    fun show(anchor: TooltipAnchor, view: View, fromTouch: Boolean) {
        popup?.dismiss()
        val text = TextView(view.context)
        text.text = anchor.text
        text.setPadding(24, 12, 24, 12)
        // Sized to its text; focusable only when the tooltip was not opened by a touch.
        val window = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, !fromTouch)
        window.isOutsideTouchable = true
        // Placed just below the anchor view.
        window.showAsDropDown(view)
        popup = window
    }
}
