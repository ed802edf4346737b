package app.executor

typealias RepositoryExecutor = chat.ChatViewRef
