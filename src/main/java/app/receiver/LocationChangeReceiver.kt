package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.BaseActivity

/**
 * Receives broadcasts for [target]; [kind] says which: 1 the location providers changing for a
 * base screen, which checks again whether location is on.
 */
class LocationChangeReceiver(private val kind: Int, private val target: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            1 -> (target as BaseActivity).checkLocationEnabled()
        }
    }
}
