package bits

/** The library's two-dimensional bit matrix. */
typealias BitMatrix = com.google.zxing.common.BitMatrix
