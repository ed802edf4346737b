package app.layout

import app.measure.AlignmentLine
import app.measure.Placeable

/**
 * A node of the layout tree, measured under the last constraints it got. alignmentCache keeps
 * the alignment line positions last computed for it.
 */
abstract class LayoutNode(val layoutOwner: Owner) : Placeable() {
    val alignmentCache = HashMap<AlignmentLine, Int>()
    var measurementConstraints: Long = 0L
        private set
    var measureResult: MeasureResult? = null
        private set

    fun setMeasurementConstraints(constraints: Long) {
        measurementConstraints = constraints
    }

    abstract fun getAlignmentLine(line: AlignmentLine): Int

    abstract fun measure(constraints: Long): Placeable

    abstract fun minIntrinsicWidth(height: Int): Int

    abstract fun maxIntrinsicWidth(height: Int): Int

    abstract fun minIntrinsicHeight(width: Int): Int

    abstract fun maxIntrinsicHeight(width: Int): Int

    companion object {
        /** Takes the measured size and alignment lines of result into node. */
        @JvmStatic
        fun applyMeasureResult(node: LayoutNode, result: MeasureResult) {
            node.measureResult = result
            node.width = result.width
            node.height = result.height
        }
    }
}
