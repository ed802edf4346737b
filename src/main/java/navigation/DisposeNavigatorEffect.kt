/*
 * Builds the dispose results for a navigator's disposable effects, choosing the variant by case.
 * It also tears down a whole navigator subtree depth-first.
 */
package navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import navigator.Navigator

class DisposeNavigatorEffect(
    private val navigator: Navigator,
    private val case: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        return when (case) {
            0 -> NavigatorDisposeResult(navigator, 0)
            1 -> {
                // Case 1 puts this navigator back into its parent's children map under its id
                // before returning the result. With no parent, the safe calls skip the put.
                navigator.parent?.children?.inner?.put(navigator.id, navigator)
                NavigatorDisposeResult(navigator, 1)
            }
            else -> NavigatorDisposeResult(navigator, 2)
        }
    }

    companion object {
        /**
         * Disposes the navigator first, then each child recursively. The children map is cleared
         * only after the loop, so it is never modified while being iterated.
         */
        fun disposeRecursively(navigator: Navigator) {
            NavigatorEffects.disposeNavigator(navigator)
            val children = navigator.children
            children.forEach {
                disposeRecursively(it.value)
            }
            children.clear()
        }
    }
}
