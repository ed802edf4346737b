package app.shimmer

/** Collects named lists of string values. */
interface ValuesBuilder {
    fun appendAll(name: String, known: Iterable<String>)

    fun allEntries(): Set<Map.Entry<String, List<String>>>

    fun valuesFor(name: String): List<String>?

    fun names(): Set<String>
}
