package app.executor

/** Runs the calls of one repository for a view model (the main screen's, the destination screen's). */
typealias RepositoryExecutor = chat.ChatViewRef
