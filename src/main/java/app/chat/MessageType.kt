package app.chat

/**
 * Row types of the chat list; [viewType] is the code the list computes for a message: 0 the
 * picker's own text, 1 a text from someone else, 2 the picker's own picture, 3 a picture from
 * someone else, 4 a message that was not sent, 5 an automated message. The list binds ReceivedText
 * as the unsent row (its text and a tap to send again) and ReceivedError as another's text.
 */
enum class MessageType(val viewType: Int) {
    SentStandard(0),
    ReceivedText(4),
    ReceivedImage(2),
    ReceivedFile(3),
    ReceivedError(1),
    ReceivedDateHeader(5);

    companion object {
        @JvmField
        val typesByViewType: Map<Int, MessageType> = entries.associateBy { it.viewType }
    }
}
