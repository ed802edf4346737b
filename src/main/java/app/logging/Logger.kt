package app.logging

import android.util.Log

/** The animation loader's log. */
object Logger {
    private const val TAG = "LOTTIE"

    /** A debug mark of the loader's progress; debug logging is off. */
    @JvmStatic
    fun debug() {
    }

    @JvmStatic
    fun warning(message: String) {
        Log.w(TAG, message)
    }
}
