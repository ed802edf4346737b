package D

/** A draw callback taking the draw scope and one more argument (moved here by the shrinker). */
typealias y0_2 = (Any?, Any?) -> Any?
