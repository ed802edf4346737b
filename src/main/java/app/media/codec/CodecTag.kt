/*
 * Builds a codec string from bytes: it skips two bytes, then derives a profile id and a level and
 * maps supported profile ids to a four-letter prefix.
 */
package app.media.codec

import bytes.ByteReader
import com.google.gson.JsonIOException
import factory.Codec

class CodecTag(override val codec: String) : MediaCodec, Codec {

    constructor(codec: String, flag: Boolean) : this(codec)

    override fun write(program: QueryProgram) {}

    override fun read(): Any {
        throw JsonIOException(codec)
    }

    companion object {

        @JvmStatic
        fun parse(reader: ByteReader): CodecTag? {
            reader.skipBytes(2)
            val profileByte = reader.readUnsignedByte()
            val profileId = profileByte shr 1
            // Evaluated left to right: (low bit << 5) | top five bits of the next byte. Bytes
            // 0x09, 0x30 give profile 4, level 32|6 = 38, and the result is "dvhe.04.38".
            val level = profileByte and 1 shl 5 or (reader.readUnsignedByte() shr 3 and 31)

            val profile = when (profileId) {
                4, 5, 7 -> "dvhe"
                8 -> "hev1"
                9 -> "avc3"
                else -> return null
            }

            return CodecTag(
                profile + ".0" + profileId + (if (level < 10) ".0" else ".") + level,
                false,
            )
        }
    }
}
