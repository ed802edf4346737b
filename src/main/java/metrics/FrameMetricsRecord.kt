package metrics

/**
 * One pointer of an input event: its [id], time, positions (offsets packed in a Long) on the
 * screen and in the view, whether it is pressed, its pressure and tool [type], the samples batched
 * into it ([history]), its scroll delta and where the event first put it.
 */
class FrameMetricsRecord(
    val id: Long,
    val uptime: Long,
    val screenPosition: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val history: List<Any?>,
    val scrollDelta: Long,
    val originalPosition: Long
)
