/*
 * Returns one of the activity's view-model sources on each call: type 0 the default factory, 1 the
 * store, any other type the default creation extras.
 */
package app.order.ui2

import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import kotlin.jvm.functions.Function0

class OrderActivityStoreProvider(private val activity: OrderActivity,private val type: Int): Function0<Any> {
    override fun invoke(): Any =   with(activity) {
        when (type) {
            0     -> defaultViewModelProviderFactory
            1    -> viewModelStore
            else -> defaultViewModelCreationExtras
        }
    }


}
