package vector

import java.math.BigInteger

/** Tables of the fast float parser of path data. */
object FloatParsing {
    /** 10^0 to 10^10, all exact in float. */
    @JvmField
    val POWERS_OF_TEN = FloatArray(11) { i -> Math.pow(10.0, i.toDouble()).toFloat() }

    /**
     * The normalized 64-bit mantissa of 10^q for q from -325 to 308 (index q + 325): the top bit is
     * set; positive powers are truncated, negative powers rounded up.
     */
    @JvmField
    val MANTISSA_TABLE = LongArray(634) { index -> mantissaOf(index - 325) }

    private fun mantissaOf(q: Int): Long {
        return if (q >= 0) {
            val power = BigInteger.TEN.pow(q)
            val shift = power.bitLength() - 64
            (if (shift >= 0) power.shiftRight(shift) else power.shiftLeft(-shift)).toLong()
        } else {
            val power = BigInteger.TEN.pow(-q)
            // 2^(bits) / 10^-q with enough bits that the quotient has exactly 64 of them
            val bits = power.bitLength() + 63
            val quotient = BigInteger.ONE.shiftLeft(bits).add(power).subtract(BigInteger.ONE).divide(power)
            val extra = quotient.bitLength() - 64
            (if (extra > 0) quotient.add(BigInteger.ONE.shiftLeft(extra).subtract(BigInteger.ONE)).shiftRight(extra) else quotient).toLong()
        }
    }
}
