package app.codec

import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException

/** Reed-Solomon error correction of codeword blocks over [field] (kind 3). */
class BlockDecoder(private val kind: Int, field: GenericGF) {
    private val decoder = ReedSolomonDecoder(field)

    /** Corrects [received] in place, [twoS] being the number of error-correction codewords. */
    @Throws(ReedSolomonException::class)
    fun decode(received: IntArray, twoS: Int) {
        decoder.decode(received, twoS)
    }
}
