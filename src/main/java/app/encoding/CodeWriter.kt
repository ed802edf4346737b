package app.encoding

import app.bits.BitGrid

/** Encodes text as a barcode of the given format and size. */
interface CodeWriter {
    fun encode(contents: String, format: CodeFormat?, width: Int, height: Int): BitGrid
}
