package app.state

/** A selected entry of a list, at [index]. */
class SelectionItem(@JvmField val index: Int)
