package M0

import android.view.Choreographer

/** A frame callback that hands each frame time to [onFrame] (moved here by the shrinker). */
class b0_2(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        onFrame(frameTimeNanos)
    }
}
