package R5

import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/**
 * A Play services client (moved here by the shrinker), here on the served library: c(kind, call)
 * runs a built call and gives its pending result. The only call the app builds is method 2426,
 * the location settings check.
 */
open class e_2(@JvmField val context: Context) {

    fun c(kind: Int, call: C6.k): Pending {
        val request = (call.d as L4.d_2).request.build()
        return Pending(LocationServices.getSettingsClient(context).checkLocationSettings(request))
    }

    /** A call's result to come: j(listener) is told when it succeeds. */
    class Pending(@JvmField val task: Task<*>) {
        @Suppress("UNCHECKED_CAST")
        fun j(listener: OnSuccessListener<Any?>) {
            (task as Task<Any?>).addOnSuccessListener(listener)
        }
    }
}
