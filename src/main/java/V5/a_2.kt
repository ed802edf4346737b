package V5

import android.os.IBinder

/** A remote service's proxy (moved here by the shrinker): [f] its binder, [g] its interface descriptor. */
open class a_2(@JvmField val f: IBinder, @JvmField val g: String)
