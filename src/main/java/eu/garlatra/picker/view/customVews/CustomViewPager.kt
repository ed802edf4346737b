/*
 * A ViewPager whose swiping can be switched off: unless enabled is true, both touch callbacks
 * return false without reaching ViewPager.
 */
package eu.garlatra.picker.view.customVews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context,attrs: AttributeSet) : ViewPager(context,attrs) {

    /**
     * This is used to enable/disable swiping View Pager distinctly
     */
    var enabled: Boolean? = null

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // null counts as disabled, so a new pager ignores touch until enabled is set to true.
        return if (this.enabled == true) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.enabled == true) {
            super.onTouchEvent(event)
        } else false
    }

}
