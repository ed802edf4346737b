/*
 * Decodes a field whose string value is itself JSON object text into a list of template variables,
 * one per object entry, keeping the entry key as the name and the primitive's text as the value.
 * Only decoding is implemented, and serialize throws IllegalStateException.
 */
package com.twilio.conversations.content

import com.twilio.util.getJson

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ContentVariablesListAsTextSerializer :
    KSerializer<List<ContentTemplateVariable>> {
    /**
     * Declared as a string primitive because the wire value is a plain string, not a nested
     * object.
     */
    override val descriptor = PrimitiveSerialDescriptor(
        "ContentTemplateVariablesList",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): List<ContentTemplateVariable> {
        // The variables arrive as a JSON object encoded inside a string value.
        val jsonText = decoder.decodeString()
        // Text that is not a valid JSON object makes this call throw.
        val variablesObject = getJson().decodeFromString(JsonObject.serializer(), jsonText)
        // For example, "{\"1\":\"Anna\",\"2\":5}" yields ("1","Anna") and ("2","5"). A nested
        // object or array as a value makes jsonPrimitive throw.
        return variablesObject.map { (key, value) ->
            ContentTemplateVariable(key, value.jsonPrimitive.content)
        }
    }

    override fun serialize(encoder: Encoder, value: List<ContentTemplateVariable>): Nothing {
        throw IllegalStateException("Never used")
    }
}
