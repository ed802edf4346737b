package E

/** The approach step of a snapping fling (moved here by the shrinker). */
interface b_2 {
    fun f(scope: D.E0_2, offset: Float, velocity: Float, onAnimationStep: d_2, continuation: g_2): Any?
}
