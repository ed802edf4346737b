/*
 * Deferred accessor over the activity's view-model objects. Case 0 returns the default factory,
 * case 1 the store, and any other value the default creation extras.
 */
package ui.consumerinfo

import eu.garlatra.picker.view.activities.orders.consumerinfo.ConsumerInfoActivity

class ViewModelStoreProvider(
    private val activity: ConsumerInfoActivity,
    private val case: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (case) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
