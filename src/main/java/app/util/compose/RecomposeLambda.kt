/*
 * Restart lambda that keeps a composable's arguments, so recomposition can call the matching
 * registration function again with the same enabled flag, action and changed bits.
 */
package app.util.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import callbacks.EnabledCallbacks
import effects.EnabledEffects
import kotlin.jvm.internal.Lambda

/**
 * Re-invokes one of two composables with the captured arguments when recomposition restarts it.
 */
class RecomposeLambda(
    private val enabled: Boolean,
    private val onAction: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // Setting the lowest bit of changed forces the call to re-run; kinds other than 0 also
            // pass the bits through updateChangedFlags.
            0 -> EnabledCallbacks.register(enabled, onAction, composer, changed or 1)
            else -> EnabledEffects.register(enabled, onAction, composer, updateChangedFlags(changed or 1))
        }
    }
}
