package app.video

/** Told by the video pipeline when a frame was rendered, and when its state is reset. */
interface VideoFrameListener {
    fun notifyRendered()

    fun resetState()
}
