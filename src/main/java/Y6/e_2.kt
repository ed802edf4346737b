package Y6

import android.content.Context

/** Holds the context [b] the app update manager is made with (moved here by the shrinker). */
class e_2(@JvmField val b: Context)
