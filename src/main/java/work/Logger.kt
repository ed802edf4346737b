/*
 * Writes the work scheduler's debug messages to the Android log through the single shared instance
 * that get() returns.
 */
package work

import android.util.Log

/** The work scheduler's log. */
class Logger private constructor() {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun get(): Logger = instance
    }
}
