package galois

/** The library's Galois field (its DATA_MATRIX_FIELD_256 is the Data Matrix field). */
typealias GaloisField = com.google.zxing.common.reedsolomon.GenericGF
