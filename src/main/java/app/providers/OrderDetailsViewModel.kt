package app.providers

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner of a fragment's view model: kind 17 returns [target], the fragment itself;
 * kind 18 asks the supplier in [target] for the owner.
 */
class OrderDetailsViewModel(val kind: Int, val target: Any) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        17 -> target
        else -> (target as () -> Any?).invoke() as ViewModelStoreOwner
    }
}
