package app.layout

/** Gives the current [ContentBounds] of the content being laid out. */
typealias LayoutContext = () -> Any?
