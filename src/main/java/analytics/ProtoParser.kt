/*
 * Decodes protocol buffer wire-format bytes into an event builder tag by tag, with one cursor,
 * pos, shared by the two nested readers and the loop; truncated or malformed input throws
 * IOException, and unknown fields are skipped by their wire type.
 */
package analytics

import com.google.android.gms.internal.measurement.EventProtoBuilder
import java.io.IOException

/**
 * Reads a stored event (protocol buffer wire format) into a builder: field 1 is a parameter (kept
 * encoded), 2 the name, 3 the time, 4 the previous time and 5 the count; other fields are skipped.
 */
object ProtoParser {

    @JvmStatic
    @Throws(IOException::class)
    fun mergeFrom(builder: EventProtoBuilder, bytes: ByteArray): EventProtoBuilder {
        builder.copyOnWrite()
        val event = builder.instance
        var pos = 0

        // Each byte gives 7 bits, lowest group first, and a set high bit means more follow; for
        // example 0x96 0x01 gives 22 + (1 shl 7) = 150.
        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                // Reaching a shift of 64 means more than ten bytes, which is too long for a 64-bit
                // value.
                if (pos >= bytes.size || shift >= 64) throw IOException("Truncated or malformed varint")
                val b = bytes[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }

        fun lengthDelimited(): ByteArray {
            val length = varint()
            // A negative length comes from a varint with its top bit set; both it and a length
            // past the end are rejected before copying.
            if (length < 0 || length > bytes.size - pos) throw IOException("Truncated message")
            val value = bytes.copyOfRange(pos, pos + length.toInt())
            pos += length.toInt()
            return value
        }

        while (pos < bytes.size) {
            val tag = varint()
            // The field number sits above the low three bits, which hold the wire type; for
            // example tag 18 is field 2, wire type 2, which is the name.
            val field = (tag ushr 3).toInt()
            when (val wireType = (tag and 7).toInt()) {
                0 -> {
                    val value = varint()
                    when (field) {
                        3 -> event.timestampMillis = value
                        4 -> event.previousTimestampMillis = value
                        5 -> event.count = value
                    }
                }
                1 -> pos += 8
                2 -> {
                    val value = lengthDelimited()
                    when (field) {
                        1 -> event.params.add(value)
                        2 -> event.name = String(value, Charsets.UTF_8)
                    }
                }
                5 -> pos += 4
                else -> throw IOException("Unsupported wire type $wireType")
            }
            // Needed for wire types 1 and 5, which move pos without checking that the bytes exist.
            if (pos > bytes.size) throw IOException("Truncated message")
        }
        return builder
    }
}
