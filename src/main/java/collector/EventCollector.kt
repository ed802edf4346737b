package collector

import android.os.SystemClock
import event.ListenerSet
import source.MediaPeriodKey

/** Collects player events, stamps them with an [EventTime] and hands them to its listeners. */
class EventCollector {
    @JvmField
    val periodQueue = PeriodQueue()

    @JvmField
    val listeners = ListenerSet()

    fun createEventTime(period: MediaPeriodKey?): EventTime = EventTime(SystemClock.elapsedRealtime(), period)

    fun sendEvent(eventTime: EventTime, eventFlag: Int, event: Any) {
        listeners.sendEvent(eventFlag, event)
    }
}
