package D

/** A scroll scope (moved here by the shrinker): a(delta) scrolls and returns the delta consumed. */
interface E0_2 {
    fun a(delta: Float): Float
}
