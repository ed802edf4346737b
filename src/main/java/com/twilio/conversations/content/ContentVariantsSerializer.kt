/*
 * Decodes a JSON object of variants into a map from each key to its ContentData. Each entry's
 * object and its key go to toContentData. Encoding throws IllegalStateException.
 */
package com.twilio.conversations.content

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object ContentVariantsSerializer : KSerializer<Map<String, ContentData>> {
    /**
     * Reuses JsonObject's descriptor so the format reads the field as an object.
     */
    override val descriptor = JsonObject.serializer().descriptor
    override fun deserialize(decoder: Decoder): Map<String, ContentData> {
        // Every value must be a JSON object, or jsonObject throws. Keys stay unique because they
        // come from one object.
        return decoder.decodeSerializableValue(JsonObject.serializer()).map { (key, value) ->
            (key to value.jsonObject.toContentData(key))
        }.toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<String, ContentData>): Nothing {
        throw IllegalStateException("Never used")
    }
}
