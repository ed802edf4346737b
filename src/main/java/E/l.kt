package E

/** Fling animations (moved here by the shrinker). */
object l {
    /**
     * Decays from [state] with [spec], scrolling [scope] by at most [offset]; each consumed step
     * goes to [onAnimationStep]. Returns the offset left, which is also passed to [continuation].
     */
    @JvmStatic
    fun a(scope: D.E0_2, offset: Float, state: x.d_2, spec: x.x_2, onAnimationStep: d_2, continuation: g_2): Any? {
        val target = spec.a(state.a, state.b)
        val wanted = if (Math.abs(target) < Math.abs(offset)) target else offset
        val consumed = scope.a(wanted)
        onAnimationStep.a(consumed)
        val remaining = offset - consumed
        continuation.a(remaining)
        return remaining
    }
}
