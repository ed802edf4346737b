/*
 * Carries paging metadata; nextToken stays null when the JSON has no next_token key.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentTemplatesMeta(
    @SerialName("next_token")
    val nextToken: String? = null
)
