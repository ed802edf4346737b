package app.video

/** State of a video renderer read and updated by its frame listener. */
class VideoRenderer(@JvmField val eventDispatcher: VideoEventDispatcher) {
    /** The output surface frames are rendered to. */
    @JvmField
    var surface: Any? = null

    @JvmField
    var renderedFirstFrame = false

    @JvmField
    var droppedFrames = 0

    @JvmField
    var consecutiveDroppedFrames = 0

    /** Counts dropped input and decoder buffers as dropped frames. */
    fun countDroppedBuffers(droppedInputBuffers: Int, droppedDecoderBuffers: Int) {
        val dropped = droppedInputBuffers + droppedDecoderBuffers
        droppedFrames += dropped
        consecutiveDroppedFrames += dropped
    }
}
