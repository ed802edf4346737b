/*
 * Turns taps and scrolls on the overlay into calls on the owner's gesture handler, which is read
 * on every event and may be null. A tap with exactly one item handles that item, and a tap with
 * several items collapses the controller. A scroll with positive distanceY also collapses it when
 * there are several items.
 */
package com.belritra.datacapture.barcode

import android.view.GestureDetector
import android.view.MotionEvent

class OverlayGestureListener(private val owner: GestureHost) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        owner.gestureHandler?.also {
            // With zero items nothing happens. items() is called again on the next line rather
            // than reused.
            if (it.itemsProvider.items().size <= 1) {
                it.itemsProvider.items().firstOrNull()?.also { _ ->
                    it.controller.handleSingleItem()
                }
            } else {
                it.controller.setExpanded(false, true)
            }
        }
        return true
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        var verticalDistance = true
        // The scroll is reported as consumed only when distanceY is positive, even if there is no
        // handler. Zero, downward and purely horizontal scrolls return false.
        if (distanceY > 0) {
            owner.gestureHandler?.also {
                if (it.itemsProvider.items().size > 1) it.controller.setExpanded(false, true)
            }
        } else {
            verticalDistance = false
        }
        return verticalDistance
    }
}
