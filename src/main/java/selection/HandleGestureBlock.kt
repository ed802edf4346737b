/*
 * Connects Compose drag detection to a DragObserver. The start point and each drag amount are
 * packed with PackedOffset and passed on, and both the end and the cancel of a drag call onStop.
 * Each pointer change is consumed before its amount is reported.
 */
package selection

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import geometry.PackedOffset
import handlers.DragObserver

/** The pointer input block that reports drags to [observer]. */
class HandleGestureBlock(
    private val observer: DragObserver,
    private val completion: Any?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDragStart = { observer.onStart(PackedOffset.of(it.x, it.y)) },
            onDragEnd = { observer.onStop() },
            onDragCancel = { observer.onStop() },
            onDrag = { change, amount ->
                change.consume()
                observer.onDrag(PackedOffset.of(amount.x, amount.y))
            },
        )
    }
}
