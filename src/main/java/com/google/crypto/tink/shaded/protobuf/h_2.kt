package com.google.crypto.tink.shaded.protobuf

/** The app's own class (moved here by the shrinker): an immutable run of bytes (a protobuf bytes value). */
class h_2(bytes: ByteArray) {
    private val data = bytes.clone()

    fun size(): Int = data.size

    /** A copy of the bytes. */
    fun j(): ByteArray = data.clone()

    companion object {
        @JvmField
        val EMPTY = h_2(ByteArray(0))
    }
}
