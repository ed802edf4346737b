package app.shimmer

/** Named lists of string values (e.g. headers), read only. */
interface Values {
    fun entries(): Set<Map.Entry<String, List<String>>>

    fun forEach(action: (String, List<String>) -> Unit)

    /** True when names are compared without regard to case. */
    fun isCaseInsensitive(): Boolean

    /** The first value of [name], or null when it has none. */
    fun get(name: String): String?

    fun names(): Set<String>

    fun isEmpty(): Boolean

    fun getAll(name: String): List<String>?
}
