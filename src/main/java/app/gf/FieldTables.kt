package app.gf

import com.google.zxing.common.reedsolomon.GenericGF

/** The Galois fields of the block decoders. */
object FieldTables {
    /** The 64-element field of MaxiCode error correction. */
    @JvmField
    val defaultField: GenericGF = GenericGF.MAXICODE_FIELD_64
}
