package messaging

import android.os.IBinder

/** A messenger of the Play services compatibility interface, over its binder. */
class CompatMessenger(@JvmField val binder: IBinder)
