package layout

/** Turns a position on the screen into one in the layout (offsets packed in a Long). */
interface PositionConverter {
    fun screenToLocal(position: Long): Long
}
