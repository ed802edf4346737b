package app.chat

/** The chat screen's fragment, whose camera button takes photos for the chat. */
typealias ChatFragment = androidx.fragment.app.Fragment
