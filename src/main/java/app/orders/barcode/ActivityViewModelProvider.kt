/*
 * Hands back one of the activity's view-model pieces, chosen by kind: 0 the default factory, 1 the
 * store, and anything else the creation extras.
 */
package app.orders.barcode

import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity

class ActivityViewModelProvider(
    private val activity: DunnesBarcodeScanActivity,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
