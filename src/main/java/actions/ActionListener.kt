package actions

import android.view.View
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

/** Merged click listener, switched on kind. Kind 3: the close button of the zoom screen closes it. */
class ActionListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> (target as ZoomImageActivity).finish()
        }
    }
}
