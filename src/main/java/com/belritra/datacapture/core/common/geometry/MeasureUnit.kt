package com.belritra.datacapture.core.common.geometry

/** Unit of a [FloatWithUnit]: pixels, device-independent pixels, or a fraction of an extent. */
enum class MeasureUnit {
    PIXEL,
    DIP,
    FRACTION
}
