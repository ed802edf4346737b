package snapping

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import scroll.ScrollingScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

/** The decay animation of a snapping fling's approach. */
object SnapAnimations {
    /**
     * Scrolls [scope] with the decay [decaySpec] from [animationState] until [targetOffset] is
     * reached (the last step is cut to it) or a step is not fully consumed; [cancelOffset] is the
     * whole offset asked for. Each consumed step goes to [onOffsetUpdate]. The result is the offset
     * still to go and the animation state, or COROUTINE_SUSPENDED, [continuation] then getting it.
     */
    fun animateDecay(
        scope: ScrollingScope,
        targetOffset: Float,
        cancelOffset: Float,
        animationState: AnimationState<Float, AnimationVector1D>,
        decaySpec: DecayAnimationSpec<Float>,
        onOffsetUpdate: OffsetListener,
        continuation: FlingContinuation
    ): Any? {
        val block: suspend () -> Any? = {
            var previousValue = 0f
            fun AnimationScope<Float, AnimationVector1D>.consumeDelta(delta: Float) {
                val consumed = scope.scrollBy(delta)
                onOffsetUpdate(consumed)
                if (abs(delta - consumed) > 0.5f) {
                    cancelAnimation()
                }
            }
            animationState.animateDecay(decaySpec, animationState.velocity != 0f) {
                if (abs(value) >= abs(targetOffset)) {
                    val finalValue = if (targetOffset < 0) value.coerceAtLeast(targetOffset)
                    else value.coerceAtMost(targetOffset)
                    consumeDelta(finalValue - previousValue)
                    cancelAnimation()
                    previousValue = finalValue
                } else {
                    consumeDelta(value - previousValue)
                    previousValue = value
                }
            }
            Pair(targetOffset - previousValue, animationState)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
