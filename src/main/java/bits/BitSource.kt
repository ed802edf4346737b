package bits

/** The library's reader of bits from a byte array. */
typealias BitSource = com.google.zxing.common.BitSource
