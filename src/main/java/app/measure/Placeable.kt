package app.measure

/** A measured element: its size in pixels, ready to be placed. */
open class Placeable {
    var width: Int = 0
    var height: Int = 0
}
