package app.measure

/** A named line of a laid-out element (e.g. a text baseline) that parents can align to. */
class AlignmentLine(val name: String)
