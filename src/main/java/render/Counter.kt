package render

/** Frame counts of a video decoder since its last report. */
class Counter(
    @JvmField val droppedCount: Int,
    @JvmField val skippedCount: Int,
)
