package com.google.android.gms.internal.measurement

/**
 * One analytics event as stored in raw_events: its name, time, the time of the previous event of
 * that name, a count and its parameters (each kept in its encoded form).
 */
class EventProto {
    var name: String = ""
    var timestampMillis: Long = 0
    var previousTimestampMillis: Long = 0
    var count: Long = 0
    var params: MutableList<ByteArray> = ArrayList()

    fun copy(): EventProto = EventProto().also {
        it.name = name
        it.timestampMillis = timestampMillis
        it.previousTimestampMillis = previousTimestampMillis
        it.count = count
        it.params = ArrayList(params)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): EventProtoBuilder = EventProtoBuilder()

        @JvmStatic
        fun setName(event: EventProto, name: String) {
            event.name = name
        }

        @JvmStatic
        fun setTimestamp(timestamp: Long, event: EventProto) {
            event.timestampMillis = timestamp
        }
    }
}
