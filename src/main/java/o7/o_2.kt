package o7

/**
 * The app's own merged class (shrunk name). As a serialized key record: its type URL [c], value
 * bytes [e], output prefix type [g] and id requirement [h]. As a component container: [e]() gives
 * the set of components registered under a qualifier.
 */
class o_2 {
    @JvmField
    var c: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var g: Any? = null

    @JvmField
    var h: Any? = null

    private val sets = HashMap<Any, MutableSet<Any?>>()

    /** The components registered under [qualifier]; empty when there are none. */
    fun e(qualifier: Any): Set<Any?> = sets[qualifier] ?: emptySet()
}
