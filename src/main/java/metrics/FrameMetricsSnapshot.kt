package metrics

/** Where and when a pressed pointer was last seen, kept for the next event's change. */
class FrameMetricsSnapshot(val uptime: Long, val screenPosition: Long, val down: Boolean)
