package s5

import android.os.Bundle

/** Receives an app-exception event to log (moved here by the shrinker). */
interface a_2 {
    fun q(bundle: Bundle)
}
