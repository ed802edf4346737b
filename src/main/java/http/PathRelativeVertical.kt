package http

/** Named values (headers or parameters), stored encoded and read back decoded. */
interface PathRelativeVertical {
    fun addEncodedValues(name: String, values: Iterable<String>)

    fun getValues(name: String): List<String>?

    fun getKeys(): Set<*>

    fun names(): Set<*>
}
