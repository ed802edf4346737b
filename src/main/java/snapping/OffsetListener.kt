package snapping

/** Told of each offset a snapping fling consumes. */
typealias OffsetListener = (Float) -> Unit
