package com.google.android.gms.internal.measurement

/**
 * A task of [client] about [wrapper]; [kind] 2 registers the wrapper with the bound service. The
 * other kinds are not used.
 */
class RegisterListenerTask(
    private val client: MeasurementSdkClient,
    private val wrapper: EventListenerWrapper,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 2) {
            client.service?.registerOnMeasurementEventListener(wrapper)
        }
    }
}
