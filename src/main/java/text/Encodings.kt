package text

import java.nio.charset.Charset

/** Character sets used to read text. */
object Encodings {
    @JvmField
    val standard: Charset = Charsets.UTF_8
}
