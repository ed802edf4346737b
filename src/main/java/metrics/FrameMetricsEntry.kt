package metrics

/** A pointer's change from its previous event to this one (positions are offsets packed in a Long). */
class FrameMetricsEntry(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousDown: Boolean,
    val type: Int,
    val history: List<Any?>,
    val scrollDelta: Long,
    val originalPosition: Long
)
