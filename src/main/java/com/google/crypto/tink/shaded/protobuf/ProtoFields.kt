/*
 * Decodes a protobuf message's wire bytes once, in parse, into two maps keyed by field number:
 * varint values and copies of length-delimited payloads. Fixed 64- and 32-bit fields are skipped,
 * and a repeated field keeps its last value. The accessors then read these maps, and message
 * parses a stored payload again on each call.
 */
package com.google.crypto.tink.shaded.protobuf

/**
 * The fields of one protobuf message, read from its wire bytes: varints by field number, and
 * length-delimited values (bytes, nested messages) by field number. A later field wins.
 */
class ProtoFields private constructor() {
    private val varints = HashMap<Int, Long>()
    private val blobs = HashMap<Int, ByteArray>()

    /**
     * A missing field reads as 0, and toInt keeps only the low 32 bits of the stored varint.
     */
    fun int(field: Int): Int = (varints[field] ?: 0L).toInt()

    fun bytes(field: Int): h_2 = blobs[field]?.let { h_2(it) } ?: h_2.EMPTY

    fun message(field: Int): ProtoFields = parse(blobs[field] ?: ByteArray(0))

    companion object {
        /** Reads [data]; a truncated or malformed message throws InvalidProtocolBufferException. */
        @JvmStatic
        fun parse(data: ByteArray): ProtoFields {
            val fields = ProtoFields()
            var pos = 0
            // Reads 7-bit groups, lowest first, until a byte's top bit is clear; e.g. 0x96 0x01
            // gives 0x16 or (1 shl 7) = 150. Running off the data or past ten groups throws.
            fun readVarint(): Long {
                var result = 0L
                var shift = 0
                while (true) {
                    if (pos >= data.size || shift >= 64) {
                        throw InvalidProtocolBufferException("Malformed varint")
                    }
                    val b = data[pos++].toInt()
                    result = result or ((b and 0x7F).toLong() shl shift)
                    if (b and 0x80 == 0) return result
                    shift += 7
                }
            }
            while (pos < data.size) {
                val tag = readVarint()
                // E.g. tag 0x12 (18) splits into field 2 and wire type 2.
                val field = (tag ushr 3).toInt()
                when ((tag and 7).toInt()) {
                    0 -> fields.varints[field] = readVarint()
                    1 -> pos += 8
                    2 -> {
                        val length = readVarint().toInt()
                        if (length < 0 || pos + length > data.size) {
                            throw InvalidProtocolBufferException("Truncated message")
                        }
                        fields.blobs[field] = data.copyOfRange(pos, pos + length)
                        pos += length
                    }
                    5 -> pos += 4
                    else -> throw InvalidProtocolBufferException("Invalid wire type")
                }
                // Catches skips of fixed-width fields that ran past the end.
                if (pos > data.size) {
                    throw InvalidProtocolBufferException("Truncated message")
                }
            }
            return fields
        }

        @JvmStatic
        fun parse(bytes: h_2?): ProtoFields = parse(bytes?.j() ?: ByteArray(0))
    }
}
