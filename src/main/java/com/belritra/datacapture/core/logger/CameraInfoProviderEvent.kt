package com.belritra.datacapture.core.logger

/**
 * An [Event] containing information about the cameras on the current device.
 */
data class CameraInfoProviderEvent(
    val api: Int,
    val numCameras: Int = -1,
    val exceptionDescription: String = "",
    val extraInfo: String? = null,
) : Event()
