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

    /** Decodes [text] from [start] to [end] (0 and 0 mean the whole text); [plusIsSpace] reads '+' as a space. */
    @JvmStatic
    fun decode(text: String, start: Int, end: Int, plusIsSpace: Boolean, flags: Int): String {
        val part = if (start == 0 && end == 0) text else text.substring(start, end)
        val escaped = if (plusIsSpace) part else part.replace("+", "%2B")
        return URLDecoder.decode(escaped, "UTF-8")
    }
}
