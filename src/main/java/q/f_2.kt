package q

/** The app's ordered map of live-data sources (shrunk name), iterated as entries. */
class f_2 : Iterable<Map.Entry<Any?, Any?>> {
    private val entries = LinkedHashMap<Any?, Any?>()

    fun put(key: Any?, value: Any?): Any? = entries.put(key, value)

    fun remove(key: Any?): Any? = entries.remove(key)

    override fun iterator(): Iterator<Map.Entry<Any?, Any?>> = entries.entries.iterator()
}
