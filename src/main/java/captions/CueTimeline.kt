package captions

/** Subtitle cues over time: the times at which they change, and the cues at a time. */
interface CueTimeline {
    /** The index of the first change time after [positionUs], or -1 when there is none. */
    fun getSeekIndex(positionUs: Long): Int

    fun getPositionUs(index: Int): Long

    fun getEntries(timeUs: Long): List<*>
}
