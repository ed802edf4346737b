package io.ktor.utils.io

import java.nio.charset.Charset

/**
 * A channel of bytes that a response body is read from, as text.
 */
interface r {
    suspend fun readText(charset: Charset): String
}
