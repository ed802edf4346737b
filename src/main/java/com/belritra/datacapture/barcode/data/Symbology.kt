/*
 * Lists the seven barcode types that capture settings can enable or disable.
 */
package com.belritra.datacapture.barcode.data

/** Barcode types. */
enum class Symbology {
    EAN13_UPCA,
    EAN8,
    UPCE,
    CODE39,
    CODE128,
    QR,
    DATA_MATRIX
}
