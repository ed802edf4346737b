package com.belritra.datacapture.barcode

/** What the guidance view shows besides its message. */
enum class UserGuidanceState {
    Hidden,
    TapAnywhere,
    TextOnly,
    MoveCloser,
    MoveAway
}
