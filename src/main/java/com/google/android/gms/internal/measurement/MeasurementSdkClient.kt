package com.google.android.gms.internal.measurement

import android.util.Pair
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's side of the measurement SDK: the event listeners registered with it (each with its
 * wrapper), the service once bound, and one thread that runs its tasks in order.
 */
class MeasurementSdkClient(val tag: String) {
    val eventListeners: MutableList<Pair<Any?, EventListenerWrapper>> = ArrayList()

    var service: Service? = null

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun enqueue(task: Runnable) {
        executor.execute(task)
    }

    /** The bound measurement service. */
    interface Service {
        fun registerOnMeasurementEventListener(listener: EventListenerWrapper)
    }
}
