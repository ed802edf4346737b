package t7

import com.google.crypto.tink.shaded.protobuf.ProtoFields
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.shaded.protobuf.o_2

/** The app's own class (shrunk name): the AesGcm key record: version (field 1) and key bytes (field 3). */
class x_2 private constructor(private val fields: ProtoFields) {
    /** The record's version. */
    fun B(): Int = fields.int(1)

    /** The key bytes. */
    fun A(): h_2 = fields.bytes(3)

    companion object {
        /** Parses the record from its serialized bytes. */
        @JvmStatic
        fun D(bytes: h_2?, registry: o_2): x_2 = x_2(ProtoFields.parse(bytes))
    }
}
