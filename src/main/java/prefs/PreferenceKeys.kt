package prefs

/** Builds per-order preference keys: the prefix followed directly by the id, e.g. "order_alpha_number_42". */
object PreferenceKeys {

    @JvmStatic
    fun keyFor(id: Long?, prefix: String): String = prefix + id

    @JvmStatic
    fun withPrefix(id: Long?, prefix: String): String = keyFor(id, prefix)

    @JvmStatic
    fun buildKey(id: Long?, prefix: String): String = keyFor(id, prefix)

    @JvmStatic
    fun forOrder(id: Long?, prefix: String): String = keyFor(id, prefix)

    @JvmStatic
    fun build(id: Long?, prefix: String): String = keyFor(id, prefix)
}
