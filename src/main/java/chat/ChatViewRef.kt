package chat

/**
 * Holds one repository for the coroutine that calls it (the DI code names it RepositoryExecutor),
 * e.g. SendLocationCall for the home screen's location updates.
 */
open class ChatViewRef(@JvmField val repository: Any?)
