/*
 * Holds the encoded bytes of the JSON array delimiters for one charset. Each is built once,
 * through o_2.m0 for nc.a_2.a and through that charset's own encoder for any other charset.
 */
package serialization

import java.nio.charset.Charset

import nc.o_2

internal class JsonDelimiters(charset: Charset) {
    val openBracket =
        when (charset) {
            nc.a_2.a -> o_2.m0("[")
            else -> Lb.a_2.c(charset.newEncoder(), "[", 1)
        }
    val closeBracket =
        when (charset) {
            nc.a_2.a -> o_2.m0("]")
            else -> Lb.a_2.c(charset.newEncoder(), "]", 1)
        }
    val comma =
        when (charset) {
            nc.a_2.a -> o_2.m0(",")
            else -> Lb.a_2.c(charset.newEncoder(), ",", 1)
        }
}
