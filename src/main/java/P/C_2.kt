package P

/** Handles pointer events (moved here by the shrinker). */
fun interface C_2 {
    fun a(event: a1.i_2)
}
