package app.orders2

/** The adapter that hands the zoom click listener its activity, under the name the listener takes it by. */
typealias ZoomImageHost = MultiViewAdapter
