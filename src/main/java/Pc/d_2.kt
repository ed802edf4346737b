package Pc

import org.greenrobot.eventbus.EventBus

/** The event bus (moved here by the shrinker): b() is the default bus, e(event) posts. */
class d_2(private val bus: EventBus) {
    fun e(event: Any) {
        bus.post(event)
    }

    companion object {
        @JvmStatic
        fun b(): d_2 = d_2(EventBus.getDefault())
    }
}
