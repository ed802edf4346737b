package com.belritra.datacapture.core.source

/** Whether the camera saves battery while idle. */
enum class BatterySavingMode {
    ON,
    OFF,
    AUTO
}
