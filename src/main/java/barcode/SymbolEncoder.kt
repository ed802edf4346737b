package barcode

/** Encodes the next characters of a message into a symbol's codewords. */
interface SymbolEncoder {
    fun encode(move: EncodeState)
}
