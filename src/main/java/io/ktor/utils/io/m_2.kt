package io.ktor.utils.io

import java.nio.charset.Charset

/**
 * A channel over bytes already in memory; n() tells whether they have all been read.
 */
class m_2(private val bytes: ByteArray) : r {
    private var read = false

    fun n(): Boolean = read

    override suspend fun readText(charset: Charset): String {
        read = true
        return String(bytes, charset)
    }
}
