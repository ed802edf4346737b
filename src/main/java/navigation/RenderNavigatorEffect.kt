/*
 * Restart lambda that Compose stores for the navigator effect groups. On recomposition it calls
 * back into the NavigatorEffects render function picked by case: 0 for the navigator, 1 for the
 * back stack, any other value for the entries.
 */
package navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import navigator.Navigator

class RenderNavigatorEffect(
    private val navigator: Navigator,
    private val changedFlags: Int,
    private val case: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (case) {
            // Each branch ORs bit 0 into the captured flags and normalises them with
            // updateChangedFlags before re-entering. For example, captured 0b100 becomes 0b101
            // before the call.
            0 -> NavigatorEffects.renderNavigatorEffects(
                navigator = navigator,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 0b1)
            )
            1 -> NavigatorEffects.renderBackStackEffects(
                navigator = navigator,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 0b1)
            )
            else -> NavigatorEffects.renderEntriesEffects(
                navigator = navigator,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 0b1)
            )
        }
    }
}
