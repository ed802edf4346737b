/*
 * Sets touch listeners that dim a view while it is pressed, and hides views. Every entry point
 * except setGone passes its views on to applyClickEffect, so they differ only in name.
 * setOnTouchListener replaces any touch listener a view already had.
 */
package app.ui.support

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Gives tappable views a press effect: a view dims while it is touched. The touch is not consumed,
 * so click listeners still run. The several names are the ones the screens use.
 */
object ViewUtils {

    /**
     * The listener never calls performClick. Returning false lets the view's own touch handling
     * still perform the click.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun applyClickEffect(vararg views: View?) {
        // Null entries in views are skipped.
        for (view in views) {
            view?.setOnTouchListener { touched, event ->
                when (event.actionMasked) {
                    // Dims the view to alpha 0.6 while the finger is down.
                    MotionEvent.ACTION_DOWN -> touched.alpha = 0.6f
                    // Release always sets alpha to 1, not to the value before the press, so a view
                    // dimmed to 0.5 beforehand ends fully opaque. CANCEL covers a touch taken over
                    // by a scrolling parent.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touched.alpha = 1f
                }
                // Not consuming the event keeps the view's click and long-click handling working.
                false
            }
        }
    }

    /**
     * Every alias from here down forwards its views to applyClickEffect unchanged.
     */
    @JvmStatic
    fun setupViews(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun setupButtons(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun prepareViews(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun link(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun applyTouchFeedback(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun applyAccessibility(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun setAccessibility(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun setAccessibilityOrder(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun setupAccessibility(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun prepare(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun setViews(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun groupViews(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun linkTraversal(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun configure(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun applyClickAnimation(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun applyStyle(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun linkViews(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun applyTo(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun applyTouchEffect(vararg views: View?) = applyClickEffect(*views)

    @JvmStatic
    fun enable(vararg views: View?) = applyClickEffect(*views)

    /** Gives [first] and every view of [others] the press effect. */
    @JvmStatic
    fun linkButtons(first: View?, others: Array<View>) = applyClickEffect(first, *others)

    /** Hides the views and frees their space. */
    @JvmStatic
    fun setGone(vararg views: View?) {
        for (view in views) {
            // GONE also removes the view from layout, so siblings take its space.
            view?.visibility = View.GONE
        }
    }
}
