package com.belritra.datacapture.core.source

/** State of the camera's torch. */
enum class TorchState {
    ON,
    OFF,
    AUTO
}
