package b0

/** Records the values read during a composition (moved here by the shrinker). */
class u_2 {
    @JvmField
    val a = LinkedHashSet<Any?>()

    /** Records that [value] was read. */
    fun x(value: Any?) {
        a.add(value)
    }
}
