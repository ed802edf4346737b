package app.events

/** How a chat call went out: through the app (Twilio) or the phone's dialer. */
enum class EventType {
    OUTGOING,
    NON_TWILIO
}
