package collections

/** Values kept by a Long key (a pointer id); [initialCapacity] is a size hint. */
class ResultHolder(initialCapacity: Int?) {
    private val values = HashMap<Long, Any?>(initialCapacity ?: 16)

    fun get(key: Long): Any? = values[key]

    fun put(key: Long, value: Any?) {
        values[key] = value
    }

    fun remove(key: Long) {
        values.remove(key)
    }
}
