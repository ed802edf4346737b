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
        position = controller.handlePosition(isStartHandle)
    }

    override fun onDrag(delta: Long) {
        position = PackedOffset.plus(position, delta)
        controller.moveHandle(isStartHandle, position)
    }

    override fun onStop() {}
}
