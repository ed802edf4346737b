package managers

/** The push service reaches the shared chat client through this name. */
typealias ConversationsManager = app.permission.ChatManager
