package decode

/** Keys of a decoded barcode's metadata. */
typealias ResultMetadataKey = com.google.zxing.ResultMetadataType
