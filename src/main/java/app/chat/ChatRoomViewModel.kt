package app.chat

/** The chat screen's view model (ChatActivity's). */
typealias ChatRoomViewModel = app.chat3.ChatViewModel
