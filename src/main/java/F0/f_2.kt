package F0

/**
 * A pointer input node (moved here by the shrinker): [d] is its modifier node, [e] the pointers
 * it tracks.
 */
abstract class f_2(@JvmField val d: Modifier) {
    @JvmField
    val e = Pointers()

    /** The pointers the node tracks; [a] is how many. */
    class Pointers {
        @JvmField
        var a: Int = 0
    }

    /** A node's modifier; [n] is whether it is still attached. */
    class Modifier {
        @JvmField
        var n: Boolean = true
    }

    /** Dispatches [event] to this node; true if it handled it. */
    abstract fun e(event: u.m_2, m: L0.u_2, hitRect: k5.p_2, isTouchEvent: Boolean): Boolean

    /** Cancels the node's pointers. */
    abstract fun p()

    /** Removes the node's own detached children. */
    abstract fun o()
}
