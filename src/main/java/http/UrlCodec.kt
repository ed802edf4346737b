package http

import java.net.URLDecoder
import java.net.URLEncoder

/** Percent-encoding of URL parts. */
object UrlCodec {
    /** Encodes [text]: a value writes spaces as "+", a name (not [isValue]) as "%20". */
    @JvmStatic
    fun encode(text: String, isValue: Boolean): String {
        val encoded = URLEncoder.encode(text, "UTF-8")
        return if (isValue) encoded else encoded.replace("+", "%20")
    }

    /**
     * Decodes [text] from [start] to [end]; [plusIsSpace] reads '+' as a space. Bits 0 and 1 of
     * [defaultsMask] mean [start] and [end] are not given, so the whole text is decoded.
     */
    @JvmStatic
    fun decode(text: String, start: Int, end: Int, plusIsSpace: Boolean, defaultsMask: Int): String {
        val from = if (defaultsMask and 1 != 0) 0 else start
        val to = if (defaultsMask and 2 != 0) text.length else end
        val part = text.substring(from, to)
        val escaped = if (plusIsSpace) part else part.replace("+", "%2B")
        return URLDecoder.decode(escaped, "UTF-8")
    }
}
