/*
 * Sets up and tears down the Compose effects for navigators. Each render function opens a restart
 * group, registers its disposable effects and closes the group with a RenderNavigatorEffect, which
 * calls the same function again when the scope recomposes. disposeNavigator unbinds each
 * back-stack screen, removes the navigator's registry entry and resets its swipe state to Idle.
 * DisposeNavigatorEffect.disposeRecursively calls it once per navigator in a subtree.
 */
package navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import callbacks.ScreenDisposeEffect
import effects.DisposableEffectIgnoringConfiguration
import navigator.Navigator
import registry.NavigatorRegistry
import app.state.SwipeDirection

object NavigatorEffects {

    /**
     * Set of the two swipe directions Pop and Replace.
     */
    val popOrReplaceActions = setOf(
        SwipeDirection.Pop,
        SwipeDirection.Replace
    )

    fun renderNavigatorEffects(
        navigator: Navigator,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1888863985)
        // Both effects are keyed on the navigator. The case-1 effect is the one that re-adds the
        // navigator to its parent's children map when invoked.
        DisposableEffectIgnoringConfiguration(navigator, DisposeNavigatorEffect(navigator, 0), composer)
        DisposableEffectIgnoringConfiguration(navigator, DisposeNavigatorEffect(navigator, 1), composer)
        // endRestartGroup returns null when nothing in the group can trigger a restart, and then
        // no lambda is stored. Otherwise recomposition re-enters here through case 0.
        composer.endRestartGroup()?.updateScope(RenderNavigatorEffect(navigator, changed, 0))
    }

    fun renderBackStackEffects(
        navigator: Navigator,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-514805831)
        DisposableEffectIgnoringConfiguration(navigator, DisposeNavigatorEffect(navigator, 2), composer)
        composer.endRestartGroup()?.updateScope(RenderNavigatorEffect(navigator, changed, 1))
    }

    fun renderEntriesEffects(
        navigator: Navigator,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(628249098)
        val entries = navigator.backStack
        // Keyed on the back-stack object itself, so the effect is disposed and restarted when a
        // different list instance is assigned.
        DisposableEffect(entries, ScreenDisposeEffect(navigator, 19, entries), composer)
        composer.endRestartGroup()?.updateScope(RenderNavigatorEffect(navigator, changed, 2))
    }

    fun disposeNavigator(navigator: Navigator) {
        // Unbinds every screen still on the back stack before the registry entry is removed.
        navigator.backStack.forEach(navigator::unbind)
        // Removal is by id, so a second call for the same navigator gets null and skips the block.
        val removed = NavigatorRegistry.instance.owners.remove(navigator.id)
        if (removed != null) {
            // No entry of this map can be cast to the expected value type, so any entry fails
            val iterator = removed.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        // The holder is cast unchecked to MutableState, and the direction is reset to Idle only
        // after unbinding and registry removal.
        @Suppress("UNCHECKED_CAST")
        (navigator.state.stateHolder as MutableState<SwipeDirection>).value = SwipeDirection.Idle
    }
}
