package y7

import android.os.Bundle

/** The analytics connector (moved here by the shrinker): a(origin, name, params) logs an event. */
interface b_2 {
    fun a(origin: String, name: String, params: Bundle)
}
