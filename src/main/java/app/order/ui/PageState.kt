package app.order.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that brings a section to the start of its list: kind 0 scrolls the vertical
 * product list, kind 1 the horizontal section filter.
 */
class PageState(context: Context, val kind: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
