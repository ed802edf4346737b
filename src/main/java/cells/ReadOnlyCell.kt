package cells

import flow.StateCell

/** A read-only view of a state cell (kind 1). */
class ReadOnlyCell(private val cell: StateCell, private val kind: Int) {
    fun getValue(): Any? = cell.getValue()
}
