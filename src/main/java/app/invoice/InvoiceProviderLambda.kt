package app.invoice

import eu.garlatra.picker.view.activities.invoice.invoiceDetails.InvoiceDetailsActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the default view-model factory, the view-model store or the default
 * creation extras of [InvoiceDetailsActivity], chosen by [mode].
 */
class InvoiceProviderLambda(
    private val activity: InvoiceDetailsActivity,
    private val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Mode 0 and 1 are fixed; every other value returns the creation extras.
     */
    override fun invoke(): Any? {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
