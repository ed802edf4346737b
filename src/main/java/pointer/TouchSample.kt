package pointer

import geometry.PackedOffset

/** One recorded touch position. */
class TouchSample(private val position: PackedOffset) {
    fun location(): PackedOffset = position
}
