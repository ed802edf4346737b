package com.belritra.datacapture.core.source

/** Options a camera is opened with. */
class CameraSettings
