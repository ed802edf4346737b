/*
 * Supplies view-model wiring from a lazily created owner: kinds 0, 2, 4 and 6 return its
 * ViewModelStore, kinds 1, 3, 5 and 7 return its default creation extras, and other kinds return
 * source unchanged.
 */
package app.orders.manualreason

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import extras.ViewModelCreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(
    @JvmField val kind: Int,
    @JvmField val source: Any,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0, 2, 4, 6 -> ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore

        // The nullable cast sends a null owner, or one without a default factory, to Empty.
        1, 3, 5, 7 -> ((source as Lazy<*>).value as ViewModelStoreOwner?).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                ViewModelCreationExtras.Empty
            }
        }

        else -> source
    }
}
