/*
 * Turns one content variant's JSON into a typed ContentData, chosen by its content type string;
 * every result also keeps the element's JSON text.
 */
package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.json.JsonElement

/**
 * Each known type is decoded with its own serializer from the shared json instance, then copied
 * with rawData set to this element's text. A body that doesn't fit its serializer throws instead
 * of falling back to ContentDataRaw.
 */
fun JsonElement.toContentData(
    dataType: String,
): ContentData = when (dataType) {
    "twilio/call-to-action" -> json
        .decodeFromJsonElement(ContentData.CallToAction.serializer(), this)
        .copy(rawData = this.toString())
    "twilio/card" -> json
        .decodeFromJsonElement(ContentData.DataCard.serializer(), this)
        .copy(rawData = this.toString())
    "twilio/text" -> json
        .decodeFromJsonElement(ContentData.Text.serializer(), this)
        .copy(rawData = this.toString())
    "twilio/list-picker" -> json
        .decodeFromJsonElement(ContentData.ListPicker.serializer(), this)
        .copy(rawData = this.toString())
    "twilio/quick-reply" -> json
        .decodeFromJsonElement(ContentData.QuickReply.serializer(), this)
        .copy(rawData = this.toString())
    "twilio/media" -> json
        .decodeFromJsonElement(ContentData.Media.serializer(), this)
        .copy(rawData = this.toString())
    "twilio/location" -> json
        .decodeFromJsonElement(ContentData.Location.serializer(), this)
        .copy(rawData = this.toString())
    // Unknown content types keep only their raw JSON text
    else -> ContentData.ContentDataRaw(this.toString())
}
