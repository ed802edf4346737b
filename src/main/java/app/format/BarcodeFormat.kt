package app.format

/** A card barcode as shown to the picker: its characters in groups of four. */
fun formatBarcode(barcode: String?): String = barcode.orEmpty().chunked(4).joinToString(" ")
