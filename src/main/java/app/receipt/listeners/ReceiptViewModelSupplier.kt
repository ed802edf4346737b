/*
 * Supplies one of the activity's ViewModel lookup pieces, chosen by type: 0 gives the default
 * factory, 1 the store, and any other value the default creation extras.
 */
package app.receipt.listeners

import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity

class ReceiptViewModelSupplier(private val activity: ReceiptActivity, private val type: Int) : () -> Any {
	override fun invoke(): Any {
		return when (type) {
			0 -> activity.defaultViewModelProviderFactory
			1 -> activity.viewModelStore
			else -> activity.defaultViewModelCreationExtras
		}
	}
}
