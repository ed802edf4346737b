package codec

import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder

/** Reed-Solomon error correction over [field]; [kind] 3 is the Data Matrix decoder's. */
class Mapper(val kind: Int, field: GenericGF) {
    private val decoder = ReedSolomonDecoder(field)

    /** Corrects [received] in place, [twoS] of its codewords being error-correction codewords. */
    fun decode(received: IntArray, twoS: Int) = decoder.decode(received, twoS)
}
