package zxing

/** The symbologies zxing encodes (CODE_128, EAN_13, ...). */
typealias BarcodeFormat = com.google.zxing.BarcodeFormat
