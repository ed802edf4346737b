/*
 * Layout node that hands measuring and intrinsic size queries to its owner's measurer, passing
 * itself and the outer layout node of the owner's wrapped node.
 */
package app.layout

import app.density.Constraints
import app.measure.AlignmentLine
import app.measure.Placeable

class LayoutNodeWrapper(@JvmField val owner: Owner) : LayoutNode(owner) {

    override fun getAlignmentLine(line: AlignmentLine): Int {
        val merged = AlignmentLines.calculate(this, line)
        alignmentCache[line] = merged
        return merged
    }

    override fun measure(constraints: Long): Placeable {
        setMeasurementConstraints(constraints)
        Constraints(constraints)
        // owner.wrapped and its outerLayoutNode must be non-null here and in each intrinsic query,
        // or !! throws. After the result is applied, the node itself serves as the returned
        // Placeable.
        val result = owner.measurer.measure(this, owner.wrapped!!.outerLayoutNode!!, constraints)
        LayoutNode.applyMeasureResult(this, result)
        return this
    }

    override fun minIntrinsicWidth(height: Int): Int = owner.measurer.minIntrinsicWidth(this, owner.wrapped!!.outerLayoutNode!!, height)

    override fun maxIntrinsicWidth(height: Int): Int = owner.measurer.maxIntrinsicWidth(this, owner.wrapped!!.outerLayoutNode!!, height)

    override fun minIntrinsicHeight(width: Int): Int = owner.measurer.minIntrinsicHeight(this, owner.wrapped!!.outerLayoutNode!!, width)

    override fun maxIntrinsicHeight(width: Int): Int = owner.measurer.maxIntrinsicHeight(this, owner.wrapped!!.outerLayoutNode!!, width)
}
