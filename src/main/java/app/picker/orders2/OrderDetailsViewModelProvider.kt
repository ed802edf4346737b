/*
 * Supplies, through invoke, one of the activity's view-model objects chosen by kind: 0 gives the
 * default factory, 1 the view model store, and any other kind the default creation extras.
 */
package app.picker.orders2

import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import kotlin.jvm.internal.Lambda

/** Supplies the activity's view model factory, store or creation extras, depending on [kind]. */
class OrderDetailsViewModelProvider(activity: OrderProductDetailsActivity, kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {

    @JvmField
    val kind: Int = kind

    @JvmField
    val activity: OrderProductDetailsActivity = activity

    /**
     * Each call reads the activity property again; nothing is cached here.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
