/*
 * Restarts handwritingGesture for node on each new gesture, so every pointer-down is checked
 * afresh.
 */
package handwriting

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

fun handwritingPointerInput(node: HandwritingNode): suspend PointerInputScope.() -> Unit = {
    awaitEachGesture(handwritingGesture(node))
}
