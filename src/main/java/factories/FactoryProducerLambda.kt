package factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Supplies the factory of a fragment's view model: the owner's default factory when it has one,
 * else the fragment's. [kind] names the fragment.
 */
class FactoryProducerLambda(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int,
    @JvmField val owner: Lazy<*>
) : () -> Any {
    override fun invoke(): Any {
        val storeOwner = owner.value
        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
