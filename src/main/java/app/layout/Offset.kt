package app.layout

/** A 2D offset. */
class Offset {
    var x = 0f
    var y = 0f
}
