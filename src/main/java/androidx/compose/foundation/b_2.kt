/*
 * Builds a click modifier inside a composition. It remembers one interaction source for this call
 * site and passes it with the indication spec f to d_2.a. It then chains a ClickableElement that
 * shares the same source and carries the captured enabled flag, label, role and click callback.
 */
package androidx.compose.foundation

import foundationtypes.IndicationSpec
import interactions.MutableInteractions
import interactions.MutableInteractionsImpl
import kotlin.jvm.internal.Lambda
import modifiers.UiModifier
import runtime.ComposerDefaults
import runtime.GroupComposer
import runtime.GroupComposerImpl
import semantics.SemanticRole

class b_2(
    @JvmField val f: IndicationSpec,
    @JvmField val g: Boolean,
    @JvmField val h: String?,
    @JvmField val i: SemanticRole?,
    @JvmField val j: Function0<Unit>,
) : Lambda<UiModifier>(3), Function3<UiModifier, GroupComposer, Int, UiModifier> {
    override fun invoke(factory: UiModifier, composer: GroupComposer, changed: Int): UiModifier {
        val composerImpl = composer as GroupComposerImpl
        // This group must be closed by end(false) before returning, so that remembered slots stay
        // keyed to this call.
        composerImpl.startReplaceGroup(-1525724089)

        var interactionSource = composerImpl.rememberedValue()
        // Empty marks a slot that was never written, so a source is created and stored only on the
        // first composition and reused after that.
        if (interactionSource === ComposerDefaults.Empty) {
            interactionSource = MutableInteractionsImpl()
            composerImpl.updateRememberedValue(interactionSource)
        }
        interactionSource as MutableInteractions
        val enabled = g
        val onClick = j
        val onClickLabel = h
        val role = i
        val hold = d_2.a(interactionSource, f)
        val result = hold.then(
            ClickableElement(
                interactionSource,
                null,
                enabled,
                onClickLabel,
                role,
                onClick
            )
        )

        composerImpl.end(false)
        return result
    }
}
