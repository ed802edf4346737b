/*
 * Handles bind callbacks for two services chosen by mode: 0 expects the location tracker service
 * and any other mode expects the outgoing call service. On connect, the binder is cast to the
 * matching binder type only when the component's class name matches. Disconnection does nothing in
 * any mode.
 */
package app.permission

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.call.CallServiceBinder
import app.location.LocationBinder

class ServiceConnectionListener(val mode: Int) : ServiceConnection {

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        when (mode) {
            0 -> {
                // The match is a case-sensitive substring test on the full class name. The cast
                // throws ClassCastException if the binder is of another type.
                if (className.className.contains("LocationTrackerService", ignoreCase = false)) {
                    val locationBinder = service as LocationBinder
                }
            }
            else -> {
                if (className.className.contains("OutgoingCallService", ignoreCase = false)) {
                    val callBinder = service as CallServiceBinder
                }
            }
        }
    }

    override fun onServiceDisconnected(className: ComponentName) {
        when (mode) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }
}
