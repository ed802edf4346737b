package app.encoding

/** Barcode formats the code writers know. */
enum class CodeFormat {
    EAN_13,
    UPC_A
}
