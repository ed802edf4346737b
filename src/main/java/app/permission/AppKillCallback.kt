package app.permission

/** Clears the app's notifications and ends its process. */
interface AppKillCallback {
    fun clearNotificationsAndKill()
}
