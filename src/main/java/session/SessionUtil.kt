package session

/** Whether the picker's working session is active, for this run of the app. */
object SessionUtil {
    private var active = false

    @JvmStatic
    fun isSessionActive(): Boolean = active

    @JvmStatic
    fun setSessionActive(value: Boolean) {
        active = value
    }
}
