package e5

/** The app's own class (shrunk name): secret key bytes, readable only with the access token. */
class j_2 private constructor(private val bytes: ByteArray) {
    fun size(): Int = bytes.size

    /** A copy of the bytes, for a holder of the access token. */
    fun toByteArray(access: h7.o_2): ByteArray = bytes.clone()

    companion object {
        /** Copies [data] into new secret bytes. */
        @JvmStatic
        fun i(data: ByteArray, access: h7.o_2): j_2 = j_2(data.clone())
    }
}
