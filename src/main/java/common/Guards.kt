package common

/** Argument checks of the Play services clients. */
object Guards {
    /** Returns [value]; throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> notNull(message: String, value: T?): T {
        if (value == null) {
            throw NullPointerException(message)
        }
        return value
    }
}
