package gif

import java.nio.ByteBuffer

/** A GIF decoder reading from [source]. */
class TokenUpdateCallback(val source: Source) {
    /** The GIF data being decoded. */
    class Source(val buffer: ByteBuffer)
}
