package analytics

/** Told when the user asks to sign out. */
interface LogoutListener {
    fun logout()
}
