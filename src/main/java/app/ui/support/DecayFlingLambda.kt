package app.ui.support

import androidx.compose.foundation.gestures.a_2

// Hands the packed offset and the owner's scroll logic to the gestures helper
class DecayFlingLambda(val owner: FlingOwner) : suspend (t0.c_2) -> Any? {
    /**
     * The velocity object is unwrapped to its packed a field before the call.
     */
    override suspend fun invoke(initialVelocity: t0.c_2): Any? = a_2.a(
        owner.scrollLogic,
        initialVelocity.a,
    )
}
