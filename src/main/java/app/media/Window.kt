package app.media

/** One window of a media timeline: its duration and whether it is live, dynamic and seekable. */
class Window {
    /** -9223372036854775807 when unknown. */
    @JvmField var durationUs = -9223372036854775807L
    @JvmField var isDynamic = false
    @JvmField var isSeekable = false
    /** Set for a live stream. */
    @JvmField var liveConfiguration: Any? = null

    fun isLive(): Boolean = liveConfiguration != null
}
