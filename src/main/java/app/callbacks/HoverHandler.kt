package app.callbacks

import android.view.MotionEvent

/**
 * The view that dispatches hover events to its content: a hover exit is held back
 * ([previousMotionEvent], [hoverExitReceived]) and sent later unless a new hover follows, and a
 * global layout pass makes it refresh its position on screen.
 */
abstract class HoverHandler {
    var hoverExitReceived: Boolean = false
    var previousMotionEvent: MotionEvent? = null

    abstract fun sendMotionEvent(event: MotionEvent)

    abstract fun handleGlobalLayout()
}
