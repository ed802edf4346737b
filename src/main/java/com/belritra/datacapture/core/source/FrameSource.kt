package com.belritra.datacapture.core.source

/** Something that delivers frames to a data capture context, such as the camera. */
interface FrameSource {
    val desiredState: FrameSourceState

    fun switchToDesiredState(state: FrameSourceState)
}
