package com.google.firebase.messaging

import android.content.Intent
import android.os.PowerManager

/**
 * Holds the wake lock taken for intents delivered to the push service (shrunk name); b releases
 * it for an intent once that intent is handled.
 */
object z_2 {
    private const val EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent"

    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    @JvmStatic
    fun b(intent: Intent) {
        synchronized(this) {
            if (intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
                intent.putExtra(EXTRA_WAKEFUL_INTENT, false)
                wakeLock?.takeIf { it.isHeld }?.release()
            }
        }
    }
}
