package b0

import android.view.Choreographer

/** The UI frame clock (moved here by the shrinker): c is the main thread's choreographer. */
object B_2 {
    @JvmStatic
    val c: Choreographer
        get() = Choreographer.getInstance()
}
