package amplitude

import android.content.Context
import device.Identifiers

/**
 * The analytics client's state: filled from its [store] once, by DispatchRunnable kind 12, which
 * also sets [initialized].
 */
class AmplitudeClient(@JvmField val context: Context) {
    @JvmField
    var initialized = false

    @JvmField
    var configuration: ClientConfiguration? = null

    @JvmField
    var trackingOptions: Any? = null

    @JvmField
    var identifiers: Identifiers = Identifiers(2)

    @JvmField
    var session: Any? = null

    @JvmField
    val store = ClientStore(context)

    @JvmField
    var mUserId: String? = null

    @JvmField
    var optedOut = false

    @JvmField
    var previousSessionId = -1L

    @JvmField
    var sessionId = -1L

    @JvmField
    var sequenceNumber = 0L

    @JvmField
    var lastEventId = -1L

    @JvmField
    var lastIdentifyId = -1L

    @JvmField
    var lastEventTime = -1L

    @JvmField
    var initCallback: Any? = null

    /** The session kept from the last run: its id, or null when there is none. */
    fun loadSession(): Any? = store.MBean("long_store", "previous_session_id")

    /** The number stored under [key], or [defaultValue]. */
    fun readLong(defaultValue: Long, key: String): Long {
        val value = synchronized(store) { store.MBean("long_store", key) as Long? }
        return value ?: defaultValue
    }
}
