package S0

/** The semantics properties of a node, by key (moved here by the shrinker). */
class j_2 : u_2 {
    @JvmField
    val a = LinkedHashMap<Any, Any?>()

    /** Sets the property [key] to [value]. */
    fun e(key: Any, value: Any?) {
        a[key] = value
    }
}
