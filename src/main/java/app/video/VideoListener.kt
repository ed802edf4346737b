package app.video

/** Listener of video rendering events. */
interface VideoListener {
    fun onRenderedFirstFrame(output: Any?, renderTimeMs: Long)
}
