/*
 * Builds a Spacer that draws one selection handle and runs it at once with the given composer. The
 * side the handle points to comes from three inputs: whether it is the start handle, whether the
 * handles have crossed, and the text direction. The position is read from offsetSource inside the
 * offset block.
 */
package handles

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import direction.HandleDirection
import geometry.PackedOffset
import runtime.ComposeContextImpl
import selection.OffsetSource

/** Draws a selection handle at the position that [offsetSource] gives. */
object HandleDrawer {
    private val HANDLE_SIZE = 25.dp
    /**
     * Opaque colour, since the alpha byte of this ARGB value is 0xFF.
     */
    private val HANDLE_COLOR = Color(0xFF4286F4)

    @JvmStatic
    fun drawHandle(
        offsetSource: OffsetSource,
        isStartHandle: Boolean,
        direction: HandleDirection?,
        handlesCrossed: Boolean,
        minTouchTargetSize: Long,
        modifier: Modifier,
        composer: ComposeContextImpl,
        changedFlags: Int,
    ) {
        // A handle points left when it is the start handle of an uncrossed left-to-right selection.
        val pointsLeft = (isStartHandle != handlesCrossed) == (direction != HandleDirection.Rtl)
        // For example, a crossed end handle in left-to-right text gives (false != true) == true,
        // so it points left like an uncrossed start handle.
        val content: @Composable () -> Unit = {
            Spacer(
                modifier
                    .offset {
                        // The position is read only when the layout places the spacer, not when
                        // drawHandle runs.
                        val position = offsetSource.provide()
                        // At 25 dp and density 2 the shift is 50 px, so a left-pointing handle's
                        // right edge, where its square corner is, lands on the position's x.
                        val shift = if (pointsLeft) HANDLE_SIZE.roundToPx() else 0
                        // toInt truncates fractional pixel coordinates toward zero.
                        IntOffset(PackedOffset.xOf(position).toInt() - shift, PackedOffset.yOf(position).toInt())
                    }
                    .size(HANDLE_SIZE)
                    .drawBehind {
                        val half = size.width / 2
                        // With radius half the width and the default centre, the circle fills the
                        // square.
                        drawCircle(HANDLE_COLOR, radius = half)
                        // The square corner points at the text.
                        val corner = if (pointsLeft) androidx.compose.ui.geometry.Offset(half, 0f) else androidx.compose.ui.geometry.Offset.Zero
                        // A quarter square at the top covers that part of the circle, leaving a
                        // sharp corner on the side that faces the position.
                        drawRect(HANDLE_COLOR, topLeft = corner, size = Size(half, half))
                    }
            )
        }
        // The composable lambda is invoked directly with the wrapped composer and zero changed
        // flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer.composer, 0)
    }
}
