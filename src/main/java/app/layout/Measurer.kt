package app.layout

/** Measures a node that wraps another (the wrapped node's outer layout node). */
interface Measurer {
    fun measure(node: LayoutNode, wrapped: LayoutNode, constraints: Long): MeasureResult

    fun minIntrinsicWidth(node: LayoutNode, wrapped: LayoutNode, height: Int): Int

    fun maxIntrinsicWidth(node: LayoutNode, wrapped: LayoutNode, height: Int): Int

    fun minIntrinsicHeight(node: LayoutNode, wrapped: LayoutNode, width: Int): Int

    fun maxIntrinsicHeight(node: LayoutNode, wrapped: LayoutNode, width: Int): Int
}
