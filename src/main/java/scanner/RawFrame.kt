package scanner

/** A camera frame's bytes and size. */
class RawFrame(@JvmField val data: ByteArray, @JvmField val width: Int, @JvmField val height: Int)
