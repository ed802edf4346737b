package sessions

/** A session event sent to the analytics backend: its [eventType] and [sessionId]. */
class SessionEvent(
    @JvmField val eventType: String,
    @JvmField val sessionId: String,
)
