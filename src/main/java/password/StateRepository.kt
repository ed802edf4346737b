package password

/**
 * Holds one repository for the coroutine that calls it, e.g. PasswordUseCase for the forgotten
 * password and reset steps.
 */
open class StateRepository(@JvmField val api: Any?)
