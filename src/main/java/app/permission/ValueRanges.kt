package app.permission

/**
 * AmplitudeEvents.analytics: the analytics session markers callers touch before tracking
 * (start, init, prepare). The served Amplitude client keeps its own session, so they have
 * nothing to do.
 */
class ValueRanges(val kind: Int = 0) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    /**
     * Kind 11: the order detail screen's voice-call launcher. The call was already reported when
     * it was placed, so the returning result needs nothing more.
     */
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {}

    fun start() {}

    fun init() {}

    fun prepare() {}

    fun initialize() {}

    fun refresh() {}

    fun getInstance() {}
}
