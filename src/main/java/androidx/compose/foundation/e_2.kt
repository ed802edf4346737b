/*
 * Builds a vertical scroll modifier inside a composition from the captured scroll state, reverse
 * flag, fling behavior and enabled flag. The result is a ScrollSemanticsElement passed through the
 * scrollable call, followed by a ScrollingLayoutElement, and the group is closed before returning.
 */
package androidx.compose.foundation

import foundationtypes.ScrollPosition
import kotlin.jvm.internal.Lambda
import mapping.OrderProductMapper
import modifiers.UiModifier
import runtime.GroupComposer
import runtime.GroupComposerImpl
import support.EditInvoiceDetailContinuation
import support.ScrollOrientation

class e_2(
    @JvmField val f: ScrollPosition,
    @JvmField val g: Boolean,
    @JvmField val h: EditInvoiceDetailContinuation,
    @JvmField val i: Boolean,
) : Lambda<UiModifier>(3), Function3<UiModifier, GroupComposer, Int, UiModifier> {
    override fun invoke(
        p0: UiModifier,
        composer: GroupComposer,
        p2: Int,
    ): UiModifier {
        val composerImpl = composer as GroupComposerImpl
        composerImpl.startReplaceGroup(1478351300)

        val scrollState = f
        val reverseScrolling = g
        val flingBehavior = h
        val enabled = i
        // All three steps share one scroll state and one set of flags, so semantics, input
        // handling and layout agree on direction and offset. The state's own interaction source
        // and the composer are passed along so the call can take part in this group.
        val modifier = OrderProductMapper.scrollable(
            ScrollSemanticsElement(
                scrollState,
                reverseScrolling,
                flingBehavior,
                enabled
            ),
            scrollState,
            ScrollOrientation.Vertical,
            enabled,
            reverseScrolling,
            flingBehavior,
            scrollState.interactionSource,
            null,
            composerImpl,
            64
        ).then(ScrollingLayoutElement(scrollState, reverseScrolling))

        composerImpl.end(false)
        return modifier
    }
}
