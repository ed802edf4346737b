package device

import android.content.Context

/** The device identifiers the analytics client sends; [options] says which may be tracked. */
class Identifiers(@JvmField val kind: Int) {
    @JvmField
    var context: Context? = null

    @JvmField
    var options: Any? = null

    private val cached = HashMap<String, String?>()

    /** Drops the cached identifiers, so they are read again when next needed. */
    fun clear() {
        cached.clear()
    }
}
