package app.animation

import app.keyframes.Keyframe

/** An animated value given by its keyframes. */
interface AnimatableValue {
    fun keyframes(): List<Keyframe>

    /** True when the value never changes. */
    fun isStatic(): Boolean
}
