package amplitude

import android.content.Context

/**
 * The analytics client's persisted values, by table ("store" for strings, "long_store" for
 * numbers) and key. Callers synchronize on the store.
 */
class ClientStore(context: Context) {
    private val preferences = context.getSharedPreferences("amplitude_client_store", Context.MODE_PRIVATE)

    @JvmField
    var listener: Any? = null

    /** The value stored under [key] in [table], or null. */
    fun MBean(table: String, key: String): Any? {
        val name = "$table/$key"
        if (!preferences.contains(name)) {
            return null
        }
        return if (table == "long_store") preferences.getLong(name, 0L) else preferences.getString(name, null)
    }
}
