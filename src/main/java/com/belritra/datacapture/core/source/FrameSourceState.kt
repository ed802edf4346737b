package com.belritra.datacapture.core.source

/** State of a frame source such as the camera. */
enum class FrameSourceState {
    ON,
    OFF,
    STARTING,
    STOPPING,
    STANDBY
}
