package app.chat

import com.twilio.conversations.Message

/**
 * One row of the chat list: a Twilio message, or (kind DidntSend) only the text of a message
 * that could not be sent. date is the day header text, when the row carries one.
 */
class ChatItem(
    val message: Message?,
    val date: String?,
    val kind: MessageDirection,
    val text: String?
)
