package app.layout

import app.measure.AlignmentLine

/** Alignment line positions of measured nodes. */
object AlignmentLines {
    /** The position of line in node's last measure result; Int.MIN_VALUE when the node has no such line. */
    @JvmStatic
    fun calculate(node: LayoutNode, line: AlignmentLine): Int =
        node.measureResult?.alignmentLines?.get(line) ?: Int.MIN_VALUE
}
