package J0

/** Layout node helpers (moved here by the shrinker). */
object Y_2 {
    /** The owner of an attached [node]. */
    @JvmStatic
    fun g(node: r): r.Owner = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}
