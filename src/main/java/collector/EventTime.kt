package collector

import source.MediaPeriodKey

/** When an analytics event happened, and for which media period. */
class EventTime(@JvmField val realtimeMs: Long, @JvmField val period: MediaPeriodKey?)
