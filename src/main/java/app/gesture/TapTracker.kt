package app.gesture

/** Something that reacts to taps and tells a repeated tap (within 300 ms of the last) from a first one. */
interface TapTracker {
    var lastTapTime: Long
    var isRepeatedTap: Boolean

    fun handleTap()
}
