package http

/** Builds named values: each name keeps its list of values, in the order added. */
open class ValuesBuilder {
    @JvmField
    val values: MutableMap<String, MutableList<String>> = LinkedHashMap()

    fun appendAll(name: String, values: Iterable<String>) {
        this.values.getOrPut(name) { ArrayList() }.addAll(values)
    }

    fun getAll(name: String): List<String>? = values[name]

    fun set(name: String, value: String) {
        values[name] = arrayListOf(value)
    }
}
