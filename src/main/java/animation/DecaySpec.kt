package animation

/** The decay animation a fling runs, from Compose. */
typealias DecaySpec = androidx.compose.animation.core.DecayAnimationSpec<Float>
