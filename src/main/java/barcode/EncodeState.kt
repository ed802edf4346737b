package barcode

import com.google.zxing.datamatrix.encoder.SymbolInfo

/**
 * The state of encoding [message] into a Data Matrix symbol: the position [pos] of the next
 * character, the [codewords] written so far, the mode to switch to ([newEncoding], -1 for none) and
 * the smallest symbol that holds the codewords ([symbolInfo]).
 */
class EncodeState(val message: String) {
    var pos = 0
    var newEncoding = -1
    val codewords = StringBuilder(message.length)
    var symbolInfo: SymbolInfo = SymbolInfo.lookup(0)

    fun hasMoreCharacters(): Boolean = pos < message.length

    fun currentChar(): Char = message[pos]

    fun writeCodeword(codeword: Char) {
        codewords.append(codeword)
    }

    /** Picks the smallest symbol holding [length] codewords, unless the current one already does. */
    fun updateSymbolInfo(length: Int) {
        if (length > symbolInfo.dataCapacity) {
            symbolInfo = SymbolInfo.lookup(length)
        }
    }
}
