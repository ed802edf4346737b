package transport

import priority.Priority

/** Where reports go, and at which priority. */
class TransportTarget(@JvmField val backendName: String, @JvmField val priority: Priority) {
    fun withPriority(priority: Priority): TransportTarget = TransportTarget(backendName, priority)
}
