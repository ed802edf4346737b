/*
 * Walks an ID3v2.3 or v2.4 tag in a byte array, starting right after the 10-byte header, reading
 * one 10-byte frame header followed by its body each time.
 */
package app.decoder

import app.id3.FramePredicate
import app.metadata.TagMetadata

/**
 * Decodes an ID3v2 tag into its frames (id and raw body). Frames that [predicate] rejects are
 * skipped; a tag of an unknown version or a truncated frame ends decoding with the frames so far.
 */
class Id3Decoder(private val predicate: FramePredicate?) {

    /** One decoded frame. */
    class Frame(@JvmField val id: String, @JvmField val data: ByteArray)

    fun decode(size: Int, data: ByteArray): TagMetadata? {
        /**
         * A tag header is 10 bytes and begins with the ASCII "ID3"; anything else is not a tag.
         */
        if (size < 10 || data[0] != 'I'.code.toByte() || data[1] != 'D'.code.toByte() || data[2] != '3'.code.toByte()) {
            return null
        }
        val majorVersion = data[3].toInt() and 0xFF
        if (majorVersion != 3 && majorVersion != 4) {
            return null
        }
        val frames = ArrayList<Any?>()
        var position = 10
        /**
         * Bounds every read by both the stated size and the array's length.
         */
        val end = minOf(size, data.size)
        while (position + 10 <= end) {
            val id0 = data[position].toInt() and 0xFF
            val id1 = data[position + 1].toInt() and 0xFF
            val id2 = data[position + 2].toInt() and 0xFF
            val id3 = data[position + 3].toInt() and 0xFF
            // A zero first ID byte marks the padding after the last frame.
            if (id0 == 0) {
                break // padding
            }
            // v2.4 sizes use 7 bits per byte: bytes 00 00 02 01 give 2 shl 7 or 1 = 257. v2.3
            // sizes are plain 32-bit big-endian, so a top bit set makes the size negative.
            val frameSize = if (majorVersion == 4) {
                ((data[position + 4].toInt() and 0x7F) shl 21) or ((data[position + 5].toInt() and 0x7F) shl 14) or
                    ((data[position + 6].toInt() and 0x7F) shl 7) or (data[position + 7].toInt() and 0x7F)
            } else {
                ((data[position + 4].toInt() and 0xFF) shl 24) or ((data[position + 5].toInt() and 0xFF) shl 16) or
                    ((data[position + 6].toInt() and 0xFF) shl 8) or (data[position + 7].toInt() and 0xFF)
            }
            val bodyStart = position + 10
            // Rejects negative sizes and bodies that run past end, keeping the frames read so far.
            if (frameSize < 0 || frameSize > end - bodyStart) {
                break
            }
            if (predicate == null || predicate.evaluate(majorVersion, id0, id1, id2, id3)) {
                val id = String(charArrayOf(id0.toChar(), id1.toChar(), id2.toChar(), id3.toChar()))
                frames.add(Frame(id, data.copyOfRange(bodyStart, bodyStart + frameSize)))
            }
            // The body is skipped even when the predicate rejects the frame.
            position = bodyStart + frameSize
        }
        return TagMetadata(frames)
    }
}
