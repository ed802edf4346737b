package app.support

import app.video.VideoEventDispatcher

/** Tells the dispatcher's listener that the first frame was rendered to [output] at [renderTimeMs]. */
class RenderedFrameTask(
    private val dispatcher: VideoEventDispatcher,
    private val output: Any?,
    private val renderTimeMs: Long
) : Runnable {
    override fun run() {
        dispatcher.listener?.onRenderedFirstFrame(output, renderTimeMs)
    }
}
