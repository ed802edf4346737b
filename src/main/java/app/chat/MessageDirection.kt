package app.chat

/** Where a chat row comes from: a sent or received message, or a local message that was not sent. */
enum class MessageDirection {
    Sent,
    Received,
    DidntSend
}
