/*
 * Decodes a ContentData.Action from JSON by reading the whole value once as a JsonObject and then
 * choosing a concrete subtype from its "type" field. Encoding is not supported.
 */
package com.twilio.conversations.content

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.twilio.util.getJson

internal object ContentActionSerializer : KSerializer<ContentData.Action> {

    /**
     * The descriptor is borrowed from JsonObject because deserialize always reads the input as a
     * JsonObject.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    /**
     * Always throws, so this serializer works only in the decoding direction.
     */
    override fun serialize(encoder: Encoder, value: ContentData.Action): Nothing {
        error("Never used")
    }

    override fun deserialize(decoder: Decoder): ContentData.Action {
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        // The three known types are decoded with the shared getJson() configuration, and each copy
        // keeps the original JSON text as rawData. A missing "type" key, or any other value, falls
        // through to Other. A "type" that is not a primitive makes jsonPrimitive throw.
        when (jsonObject["type"]?.jsonPrimitive?.content) {
            "QUICK_REPLY" -> return getJson().decodeFromJsonElement(
                ContentData.Action.Reply.serializer(),
                jsonObject
            ).copy(rawData = jsonObject.toString())
            "URL" -> return getJson().decodeFromJsonElement(
                ContentData.Action.Url.serializer(),
                jsonObject,
            ).copy(rawData = jsonObject.toString())
            "PHONE_NUMBER" -> return getJson().decodeFromJsonElement(
                ContentData.Action.Phone.serializer(),
                jsonObject,
            ).copy(rawData = jsonObject.toString())
        }
        return ContentData.Action.Other(jsonObject.toString())
    }
}
