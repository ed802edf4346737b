/*
 * Converts Date values to and from ISO 8601 text through DateUtils, so dates travel as plain
 * strings in serialized content data.
 */
package com.twilio.conversations.content

import com.twilio.conversations.internal.DateUtils

import java.util.Date

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DateAsTextSerializer : KSerializer<Date> {
    /**
     * A string primitive descriptor makes the format read and write a bare string for the date.
     */
    override val descriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        return DateUtils.parseIso8601DateTime(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(DateUtils.formatIso8601DateTime(value, null))
    }
}
