/*
 * Reads a byte channel as a sequence of elements and writes a flow as a JSON array, both through
 * the given Hc.d_2 format. Reading accepts either array-wrapped or whitespace-separated input and
 * picks a matching iterator over the lexer. Writing puts brackets around whatever the ChatFragment
 * collector emits, with delimiter bytes cached per charset.
 */
package serialization

import Ic.D_2
import Ic.p_2
import Ic.q_2
import Ic.v_2

import io.ktor.serialization.JsonConvertException
import io.ktor.utils.io.r
import io.ktor.utils.io.u_2

import java.nio.charset.Charset

import qc.N_2
import qc.x0_2

internal class JsonConverter(
    val format: Hc.d_2
) : Bb.k {
    /**
     * Filled by mapping, so each charset's delimiters are encoded once per converter.
     */
    private val encoderCache = mutableMapOf<Charset, JsonDelimiters>()

    override suspend fun b(charset: Charset, typeInfo: Jb.a_2, channel: r): Any? {
        // Other charsets and types are not handled here
        if (charset != nc.a_2.a || typeInfo.a != mc.g_2::class) return null
        // Any failure while reading or parsing is rethrown as JsonConvertException with the
        // original cause kept.
        return try {
            x0_2.x(N_2.c) {
                val input = io.ktor.utils.io.jvm.javaio.j_2(null, channel)
                val elementSerializer = a.b_2.F(format.b, m6.c_2.l(typeInfo))
                // The channel is read as a stream through a 16384-char buffer.
                val lexer = D_2(Pc.h_2(input), CharArray(16384))
                // Token 8 at the start means the elements are wrapped in an array
                val mode = when (lexer.x()) {
                    8.toByte() -> {
                        lexer.g(8.toByte())
                        Hc.b_2.ARRAY_WRAPPED
                    }

                    else -> {
                        Hc.b_2.WHITESPACE_SEPARATED
                    }
                }
                // The mode's ordinal selects the iterator; ordinal 2 means the format was never
                // determined.
                val iterator = when (mode.ordinal) {
                    0 -> q_2(format, lexer, elementSerializer)
                    1 -> p_2(format, lexer, elementSerializer)
                    2 -> error("AbstractJsonLexer.determineFormat must be called beforehand.")
                    else -> throw NoWhenBranchMatchedException()
                }
                mc.i_2.k0(v_2(0, iterator))
            }
        } catch (cause: Throwable) {
            throw JsonConvertException(
                "Illegal input",
                cause
            )
        }
    }

    // Writes the flow's elements to the channel as a JSON array
    suspend fun mapping(flow: uc.g_2<*>, serializer: Cc.a_2<*>, charset: Charset, channel: u_2) {
        // The delimiters are built on first use for a charset and reused after that.
        val convDelimiters = encoderCache.getOrPut(charset) { JsonDelimiters(charset) }

        b6.d_2.G(channel, convDelimiters.openBracket)

        flow.collect(ChatFragment(channel, convDelimiters, this, serializer, charset))

        // If collecting throws, the closing bracket is never written.
        b6.d_2.G(channel, convDelimiters.closeBracket)
    }
}
