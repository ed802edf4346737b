package snapping

import scroll.ScrollingScope

/**
 * The approach step of a snapping fling: animates the scroll by [offset] starting at [velocity],
 * telling [onOffsetUpdate] of each consumed step. Returns the result, or COROUTINE_SUSPENDED and
 * resumes [continuation] with it.
 */
interface FlingApproach {
    fun approach(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onOffsetUpdate: OffsetListener,
        continuation: FlingContinuation
    ): Any?
}
