package app.delivery

import androidx.fragment.app.G_2
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity

/** Base of the delivery scan screens: hosted by a [DeliveryActivity], kept once attached. */
abstract class BaseScanFragment : G_2() {
    var deliveryActivity: DeliveryActivity? = null

    /** The host activity's factory, which builds the DI graph's view models. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
