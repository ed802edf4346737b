/*
 * Inflates the timeline top view's layout and binds its three labels; attaching to the parent is
 * done by hand after inflation.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import eu.garlatra.picker.R

/** CustomTimelineTopView's binding (layout custom_timeline_top_view): its three labels. */
class TimelineTopBinding(
    val root: View,
    val rightTimeLine: TextView,
    val leftTimeLine: TextView,
    val noTimeLabel: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TimelineTopBinding {
            // Inflating with false makes inflate return the layout's root rather than parent, so
            // root below is that view.
            val root = inflater.inflate(R.layout.custom_timeline_top_view, parent, false)
            // With a null parent, attachToParent has no effect and the view stays detached.
            if (attachToParent) parent?.addView(root)
            return TimelineTopBinding(
                root,
                root.findViewById(R.id.tv_right_time_line),
                root.findViewById(R.id.tv_left_time_line),
                root.findViewById(R.id.tv_no_time_label)
            )
        }
    }
}
