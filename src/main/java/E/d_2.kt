package E

/** Told of each step of a fling animation with the offset it has moved by. */
interface d_2 {
    fun a(delta: Float)
}
