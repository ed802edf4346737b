package app.dispatch3

import androidx.core.app.FrameMetricsAggregator

/** What a FrameMetricsAggregator records with: the activities it watches and its window listener. */
class FrameMetricsRecorder(@JvmField val activities: Any?, @JvmField val listener: Any?)

/** The aggregator's recorder (its private mInstance, whose fields the library doesn't expose). */
val FrameMetricsAggregator.a: FrameMetricsRecorder
    get() {
        val instance = FrameMetricsAggregator::class.java.getDeclaredField("mInstance")
            .apply { isAccessible = true }.get(this)
        fun field(name: String): Any? = instance.javaClass.getDeclaredField(name)
            .apply { isAccessible = true }.get(instance)
        return FrameMetricsRecorder(field("mActivities"), field("mListener"))
    }
