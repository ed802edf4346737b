package animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Builds Compose animation states. */
object AnimationStates {
    /**
     * A float animation state at [initialValue] moving at [initialVelocity]; [defaultsMask] names
     * the arguments left at their defaults (28: times and the running flag).
     */
    fun create(initialValue: Float, initialVelocity: Float, defaultsMask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)
}
