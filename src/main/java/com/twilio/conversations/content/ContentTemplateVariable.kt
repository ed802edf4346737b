/*
 * Holds one template variable as a name and value pair.
 */
package com.twilio.conversations.content

import kotlinx.serialization.Serializable

@Serializable
data class ContentTemplateVariable(
    val name: String,
    val value: String
)
