package handlers

/** Follows one drag gesture; positions are packed offsets. */
interface DragObserver {
    fun onStart(startPoint: Long)

    fun onDrag(delta: Long)

    fun onStop()
}
