package handwriting

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.util.fastFirstOrNull

// One gesture: a stylus or eraser pointer that moves past the handwriting slop before the
// long-press timeout is handed over to handwriting, and its remaining changes are consumed.
fun handwritingGesture(node: HandwritingNode): suspend AwaitPointerEventScope.() -> Unit = gesture@{
    // The Initial pass sees the down before child handlers, and a down already consumed elsewhere
    // starts no gesture.
    val firstDown = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
    if (firstDown.type != PointerType.Stylus && firstDown.type != PointerType.Eraser) {
        return@gesture
    }

    // Bounds are half-open: a down exactly at x == width or y == height counts as outside.
    val inBounds = firstDown.position.x >= 0f && firstDown.position.x < size.width &&
        firstDown.position.y >= 0f && firstDown.position.y < size.height
    // Only an unfocused node with the pointer outside its bounds waits for the main pass.
    val pass = if (!node.focused && !inBounds) PointerEventPass.Main else PointerEventPass.Initial

    var exceeded: PointerInputChange?
    while (true) {
        val event = awaitPointerEvent(pass)
        // Only the first pointer is tracked; its lift or consumption by another handler ends the
        // wait without handing over.
        val change = event.changes.fastFirstOrNull {
            !it.isConsumed && it.id == firstDown.id && it.pressed
        }
        if (change == null) {
            exceeded = null
            break
        }
        // Reaching exactly the long-press timeout already counts as too late.
        if (change.uptimeMillis - firstDown.uptimeMillis >= viewConfiguration.longPressTimeoutMillis) {
            exceeded = null
            break
        }
        // Strictly greater: moving exactly the slop distance keeps waiting.
        if ((change.position - firstDown.position).getDistance() > viewConfiguration.handwritingSlop) {
            exceeded = change
            break
        }
    }

    // If the node declines, nothing is consumed and other handlers keep the pointer.
    if (exceeded == null || !node.onHandwritingSlopExceeded()) {
        return@gesture
    }
    exceeded.consume()

    // Swallow the rest of this pointer's changes.
    while (true) {
        // Consuming on the Initial pass hides these changes from children before they see them.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val change = event.changes.fastFirstOrNull {
            !it.isConsumed && it.id == firstDown.id && it.pressed
        } ?: return@gesture
        change.consume()
    }
}
