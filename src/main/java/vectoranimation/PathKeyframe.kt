package vectoranimation

import androidx.compose.animation.core.Easing
import pathnodes.PathNode

/** The path shape [pathNodes] at [fraction] of its keyframe, reached from the previous one with [easing]. */
class PathKeyframe(
    @JvmField val fraction: Float,
    @JvmField val pathNodes: List<PathNode>,
    @JvmField val easing: Easing,
)
