package com.belritra.datacapture.barcode.count.ui.view

/** A status that BarcodeCount can show on an item. */
enum class BarcodeCountStatus {
    NONE,
    NOT_AVAILABLE,
    EXPIRED,
    FRAGILE,
    QUALITY_CHECK,
    LOW_STOCK,
    WRONG
}
