package selection

import geometry.PackedOffset
import handlers.DragObserver

/** Drags the start or end handle of [controller]'s selection. */
class HandleDragObserver(
    private val controller: SelectionController,
    private val isStartHandle: Boolean,
) : DragObserver {
    private var position = 0L

    override fun onStart(startPoint: Long) {
        // The handle sits on its line's bottom, which is the next line's top: the drag starts 1
        // pixel higher, inside the handle's own line.
        position = PackedOffset.plus(controller.handlePosition(isStartHandle), PackedOffset.of(0f, -1f))
    }

    override fun onDrag(delta: Long) {
        position = PackedOffset.plus(position, delta)
        controller.moveHandle(isStartHandle, position)
    }

    override fun onStop() {}
}
