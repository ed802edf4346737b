package app.layout

/**
 * A layout modifier in the node chain: measurer measures its node, wrapped is the next modifier
 * inward, and outerLayoutNode is the node of this modifier.
 */
class Owner(val measurer: Measurer) {
    var wrapped: Owner? = null
    var outerLayoutNode: LayoutNode? = null
}
