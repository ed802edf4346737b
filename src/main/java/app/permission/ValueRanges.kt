package app.permission

/**
 * AmplitudeEvents.analytics: the analytics session markers callers touch before tracking
 * (start, init, prepare). The served Amplitude client keeps its own session, so they have
 * nothing to do.
 */
class ValueRanges(val kind: Int = 0) {
    fun start() {}

    fun init() {}

    fun prepare() {}

    fun refresh() {}

    fun getInstance() {}
}
