/*
 * Models structured message content as a closed set of variants under one sealed interface, so a
 * `when` over ContentData or Action can be exhaustive. Every variant exposes rawData beside its
 * parsed fields, and all but ContentDataRaw default it to an empty string. Reply and ListItem are
 * plain values nested in QuickReply and ListPicker, while Action values fill CallToAction and
 * DataCard. Only ListItem has a public constructor, so outside code reads most of these objects
 * but cannot build them.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

public sealed interface ContentData {
    public val rawData: String

    @Serializable
    public data class Text internal constructor(
        val body: String,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    public data class Media internal constructor(
        val body: String? = null,
        val media: List<String>,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    public data class Location internal constructor(
        val longitude: Double,
        val latitude: Double,
        val label: String? = null,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    public data class QuickReply internal constructor(
        val body: String,
        // Replies are carried under the "actions" key in the serialized form.
        @SerialName("actions")
        val replies: List<Reply>,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    public data class Reply internal constructor(
        val title: String,
        val id: String? = null,
    )

    @Serializable
    public data class CallToAction internal constructor(
        val body: String,
        val actions: List<Action>,
        override val rawData: String = "",
    ) : ContentData

    /**
     * Encoding goes through ContentActionSerializer instead of a generated serializer, which lets
     * Other, lacking a serializable annotation, still be an Action subtype.
     */
    @Serializable(with = ContentActionSerializer::class)
    public sealed interface Action {
        public val rawData: String

        @Serializable
        public data class Phone internal constructor(
            val title: String,
            val phone: String,
            override val rawData: String = "",
        ) : Action

        @Serializable
        public data class Url internal constructor(
            val title: String,
            val url: String,
            override val rawData: String = "",
        ) : Action

        /**
         * This differs from the top-level Reply by its required index and its rawData, so the two
         * types are not interchangeable.
         */
        @Serializable
        public data class Reply internal constructor(
            val title: String,
            val id: String? = null,
            val index: Long,
            override val rawData: String = "",
        ) : Action

        public data class Other internal constructor(
            override val rawData: String = "",
        ) : Action
    }

    @Serializable
    public data class ListPicker internal constructor(
        val body: String,
        val button: String,
        val items: List<ListItem>,
        override val rawData: String = "",
    ) : ContentData

    @Serializable
    public data class ListItem(
        val id: String,
        val item: String,
        val description: String? = null,
    )

    /**
     * Only title is required, so input without subtitle, media or actions still decodes, getting
     * null or empty lists.
     */
    @Serializable
    public data class DataCard internal constructor(
        val title: String,
        val subtitle: String? = null,
        val media: List<String> = emptyList(),
        val actions: List<Action> = emptyList(),
        override val rawData: String = "",
    ) : ContentData

    /**
     * Unlike the other variants, rawData has no default here and there are no parsed fields.
     */
    public data class ContentDataRaw internal constructor(
        override val rawData: String,
    ) : ContentData
}
