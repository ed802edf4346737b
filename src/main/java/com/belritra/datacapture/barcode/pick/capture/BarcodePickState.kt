package com.belritra.datacapture.barcode.pick.capture

/** Where an item stands in the pick list. */
enum class BarcodePickState {
    UNKNOWN,
    IGNORE,
    TO_PICK,
    PICKED
}
