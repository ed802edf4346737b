package session

/** Keeps the current session: initL starts the client with a session id and whether it was already running. */
class SessionLifecycleClient {
    @JvmField
    var sessionId: String? = null

    @JvmField
    var running = false

    fun initL(sessionId: String?, running: Boolean) {
        this.sessionId = sessionId
        this.running = running
    }
}
