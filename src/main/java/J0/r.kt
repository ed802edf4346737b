package J0

/** A node of the layout tree (moved here by the shrinker); [owner] is set while it is attached. */
class r {
    @JvmField
    var owner: Owner? = null

    /** Whether the node is attached to an owner. */
    fun n(): Boolean = owner != null

    /** The view that hosts attached nodes. */
    interface Owner {
        /** Hands [values] to [node]. */
        fun m(node: r, values: Any?)
    }
}
