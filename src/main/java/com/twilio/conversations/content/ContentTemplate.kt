/*
 * Models one content template decoded with kotlinx.serialization. SerialName maps the snake_case
 * keys. The two dates, the variable list and the variant map each go through the custom serializer
 * named in their annotations.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class ContentTemplate(
    val sid: String,
    @SerialName("friendly_name")
    val friendlyName: String,
    @SerialName("date_created")
    @Serializable(with = DateAsTextSerializer::class)
    val dateCreated: Date,
    @SerialName("date_updated")
    @Serializable(with = DateAsTextSerializer::class)
    val dateUpdated: Date,
    @Serializable(with = ContentVariablesListAsTextSerializer::class)
    val variables: List<ContentTemplateVariable>,
    @Serializable(with = ContentVariantsSerializer::class)
    val variants: Map<String, ContentData>
)
