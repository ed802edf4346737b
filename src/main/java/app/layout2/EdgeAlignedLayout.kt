/*
 * Works out how far content has to move on each axis to stay inside its container, and what scroll
 * range it may take. computeOffset does the core work: it turns the packed gravity field into an
 * Android Gravity value for one axis, places fitting content with applyGravity, and passes the
 * ends to MetadataReader.clamp. fillLayoutBounds and measureOffset both build on it. Sizes are
 * read fresh from the delegate on each call, and insets come from anchorPolicy, which must be a
 * PlatformCompat.
 */
package app.layout2

import android.view.Gravity
import app.compat.PlatformCompat
import app.layout.Anchor
import app.layout.LayoutContext
import app.layout.LayoutEngine
import app.layout.Offset
import app.orders.OrderItemTypeCompanion
import app.shimmer.ShimmerBuilder
import app.util.MetadataReader

/**
 * Computes the offsets and scroll ranges of the content inside its container,
 * following the configured alignment on each axis.
 */
class EdgeAlignedLayout(
    val engine: LayoutEngine,
    owner: LayoutContext
) : ShimmerBuilder(owner) {

    /**
     * These flags only decide whether computeOffset widens its ends by an inset (start inset for
     * horizontal, end inset for vertical); when false the inset counts as 0.
     */
    var horizontalEnabled = true
    var verticalEnabled = true
    var matchParentWidth = true
    var matchParentHeight = true

    /** Alignment flags: horizontal in the 0xf0 bits, vertical in the others; 0x33 centers both axes. */
    var gravity = 0x33

    companion object {
        init {
            OrderItemTypeCompanion(EdgeAlignedLayout::class.java.simpleName)
        }

        /**
         * Returns how much of the spare space lies before the content: half when centred, all of
         * it for right or bottom, and 0 for left, top or anything else, so 200 spare pixels
         * centred gives 100.
         */
        @JvmStatic
        fun applyGravity(value: Float, gravity: Int, horizontal: Boolean): Float {
            val axis = if (horizontal) gravity and Gravity.HORIZONTAL_GRAVITY_MASK else gravity and Gravity.VERTICAL_GRAVITY_MASK
            return when (axis) {
                Gravity.CENTER_HORIZONTAL,
                Gravity.CENTER_VERTICAL -> value * 0.5f
                Gravity.RIGHT,
                Gravity.BOTTOM -> value
                Gravity.LEFT,
                Gravity.TOP -> 0f
                else -> 0f
            }
        }
    }

    var anchorPolicy: Anchor = Anchor.DEFAULT
    /**
     * measureOffset reuses this one instance, so any holder of the returned object sees its values
     * change on the next call.
     */
    val offset = Offset()

    /**
     * Returns the correction needed along one axis to bring the content back into
     * its allowed range, optionally widened by the axis inset.
     */
    fun computeOffset(horizontal: Boolean, withInsets: Boolean): Float {
        val bounds = getLazyDelegate().bounds
        val translation = if (horizontal) bounds.left else bounds.top
        val parentSize = if (horizontal) getLazyDelegate().containerWidth else getLazyDelegate().containerHeight
        val childSize = if (horizontal) getLazyDelegate().bounds.width() else getLazyDelegate().bounds.height()

        val enabled = if (horizontal) horizontalEnabled else verticalEnabled
        val inset = if (enabled && withInsets) {
            if (horizontal) getStartInset() else getEndInset()
        } else 0f

        // Translate the alignment flags of this axis into a Gravity value
        val parentGravity = when {
            horizontal -> when (gravity and 0xf0) {
                0x10 -> Gravity.LEFT
                0x20 -> Gravity.RIGHT
                0x30 -> Gravity.CENTER_HORIZONTAL
                else -> Gravity.NO_GRAVITY
            }
            else -> when (gravity and 0xf0.inv()) {
                0x01 -> Gravity.TOP
                0x02 -> Gravity.BOTTOM
                0x03 -> Gravity.CENTER_VERTICAL
                else -> Gravity.NO_GRAVITY
            }
        }

        var offset = 0f
        // Content that fits starts at offset 0 with the spare space as available; overflowing
        // content gets the negative overflow as offset and 0 available, so 800 inside 500 gives
        // ends -300 and 0.
        var available = if (childSize <= parentSize) {
            parentSize - childSize
        } else {
            offset = parentSize - childSize
            0f
        }

        // With an alignment set, both ends collapse to the gravity position; for example, 600
        // centred in 1000 gives 200 for both, pinning the content unless an inset widens the
        // range.
        if (childSize <= parentSize && parentGravity != Gravity.NO_GRAVITY) {
            offset = applyGravity(available, parentGravity, horizontal)
            available = offset
        }

        val clamped = MetadataReader.clamp(translation, offset - inset, available + inset) - translation
        return clamped
    }

    /** Fills [output] with the scroll range of the content along one axis. */
    fun fillLayoutBounds(horizontal: Boolean, output: ScrollRange) {
        val base = (if (horizontal) getLazyDelegate().bounds.left else getLazyDelegate().bounds.top).toInt()
        val contentSize = (if (horizontal) getLazyDelegate().containerWidth else getLazyDelegate().containerHeight).toInt()
        val rawSize = (if (horizontal) getLazyDelegate().bounds.width() else getLazyDelegate().bounds.height()).toInt()

        val currentOffset = computeOffset(horizontal, false).toInt()
        val parentGravity = if (horizontal) gravity and 0xf0 else gravity and 0xf0.inv()

        when {
            // Overflowing content scrolls from minus its overflow up to 0; for example, 800 in 500
            // gives origin -300 and max 0.
            rawSize > contentSize -> {
                output.origin = -(rawSize - contentSize)
                output.max = 0
            }
            // These flag values, including no flags at all, let the content range from 0 up to the
            // spare space instead of being pinned.
            parentGravity == 0x44 ||
                    parentGravity == 0 ||
                    parentGravity == 0x40 ||
                    parentGravity == 0x04 -> {
                val delta = contentSize - rawSize
                output.origin = 0
                output.max = delta
            }
            else -> {
                // Any other alignment pins the range to one point: the current start plus its
                // correction.
                output.origin = base + currentOffset
                output.max = output.origin
            }
        }
        // min is always the unmodified start position, and hasOffset reports whether computeOffset
        // asked for any movement.
        output.min = base
        output.hasOffset = currentOffset != 0
    }

    fun measureOffset(): Offset {
        val horizontal = computeOffset(true, false)
        val vertical = computeOffset(false, false)
        offset.x = horizontal
        offset.y = vertical
        return offset
    }

    /**
     * The cast throws ClassCastException unless anchorPolicy is a PlatformCompat; getStartInset
     * passes true and getEndInset false, and they are otherwise the same.
     */
    fun getStartInset(): Float {
        val inset = (anchorPolicy as PlatformCompat).getScaledSize(engine, true)
        return if (inset < 0f) MetadataReader.max(inset, 0f) else inset
    }

    fun getEndInset(): Float {
        val inset = (anchorPolicy as PlatformCompat).getScaledSize(engine, false)
        return if (inset < 0f) MetadataReader.max(inset, 0f) else inset
    }
}
