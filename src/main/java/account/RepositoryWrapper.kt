package account

/**
 * Holds one repository for the coroutine that calls it, e.g. UserRepository for account deletion.
 */
open class RepositoryWrapper(@JvmField val api: Any?)
