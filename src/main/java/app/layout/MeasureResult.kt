package app.layout

import app.measure.AlignmentLine

/** What a measurer gives for a node: its size and the alignment lines it provides. */
class MeasureResult(val width: Int, val height: Int, val alignmentLines: Map<AlignmentLine, Int> = emptyMap())
