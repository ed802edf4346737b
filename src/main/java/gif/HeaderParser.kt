package gif

import java.nio.ByteBuffer

/** Reads a GIF's header from [data] into [header]; pooled between uses. */
class HeaderParser {
    @JvmField
    var data: ByteBuffer? = null

    @JvmField
    var header: Any? = null
}
