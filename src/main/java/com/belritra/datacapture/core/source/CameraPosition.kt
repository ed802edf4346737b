package com.belritra.datacapture.core.source

/** Which camera of the device. */
enum class CameraPosition {
    WORLD_FACING,
    USER_FACING,
    UNSPECIFIED
}
