package nav

object NavLambdas {
    /** A destination's parent graph, or null at the root. */
    @JvmField
    val PARENT: (NavNode) -> NavNode? = { it.parent }
}
