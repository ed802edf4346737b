package app.bits

import com.google.zxing.common.BitMatrix

/** A two-dimensional grid of bits: the modules of an encoded barcode. */
class BitGrid(@JvmField val matrix: BitMatrix)
