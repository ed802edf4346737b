package filter

/** The options of a product filter popup: what is offered, which one is selected, and the fragment showing them. */
class AtStoreContinuation(
    val fragment: ProductFilterFragment,
    val options: List<Any?>,
    val selectedIndex: Int
)
