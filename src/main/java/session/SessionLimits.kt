package session

/** Limits for one session's crash reports: at most [maxCustomExceptionEvents] non-fatal events. */
class SessionLimits(val maxCustomExceptionEvents: Int)
