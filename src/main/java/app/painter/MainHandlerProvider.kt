/*
 * Each call of handler builds a new main-looper Handler.
 */
package app.painter

import android.os.Handler
import android.os.Looper

object MainHandlerProvider {
    val handler: () -> Any = {
        Handler(Looper.getMainLooper())
    }
}
