package com.belritra.datacapture.barcode

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets a floating button be dragged up and down: the button follows the finger, and every
 * position holder is told the new position. Taps still reach the button.
 */
class OverlayPositionListeners : View.OnTouchListener {
    private val holders = mutableListOf<OverlayPositionHolder>()
    private var lastY = 0f

    fun add(holder: OverlayPositionHolder) {
        holders.add(holder)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                v.y += event.rawY - lastY
                lastY = event.rawY
                holders.forEach { it.onPositionChanged(v.x, v.y) }
            }
        }
        return false
    }
}
