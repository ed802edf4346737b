package t7

import com.google.crypto.tink.shaded.protobuf.ProtoFields
import com.google.crypto.tink.shaded.protobuf.h_2
import com.google.crypto.tink.shaded.protobuf.o_2

/** The app's own class (shrunk name): the AesEax key record: version (field 1) and key bytes (field 3), with its parameters (field 2). */
class r private constructor(private val fields: ProtoFields) {
    /** The record's version. */
    fun D(): Int = fields.int(1)

    /** The key bytes. */
    fun B(): h_2 = fields.bytes(3)

    /** The parameters. */
    fun C(): KeyParams = KeyParams(fields.message(2).int(1))
    companion object {
        /** Parses the record from its serialized bytes. */
        @JvmStatic
        fun F(bytes: h_2?, registry: o_2): r = r(ProtoFields.parse(bytes))
    }
}
