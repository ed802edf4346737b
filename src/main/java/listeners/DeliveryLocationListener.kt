package listeners

import android.location.Location
import app.remote2.OrderCompleteCoroutine
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import eu.garlatra.domain.requestBodies.OrderCompleteRequestBody
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import order.delivery.ui.DeliveryEventHandler
import order.delivery.ui.DeliveryFragment

/**
 * Receives the picker's last known location on the delivery destination screen; [kind] 3 then
 * completes the screen's order there (OrderCompleteCoroutine, through the delivery screen's
 * OrderRepository), with the customer's date of birth [dob] when one was asked for. Without a
 * location the order is completed at 0, 0. The result goes to the screen's view model.
 */
class DeliveryLocationListener(
    private val fragment: DeliveryFragment,
    private val kind: Int,
    private val dob: String?
) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        if (kind != 3) return
        val location = if (task.isSuccessful) task.result else null
        val orderId = fragment.order?.orderID ?: return
        val body = OrderCompleteRequestBody(orderId, false, location?.longitude ?: 0.0, location?.latitude ?: 0.0, dob)
        val orders = (fragment.requireActivity() as DeliveryActivity).viewModel.orderService
        val handler = DeliveryEventHandler(fragment.viewModel, 0)
        CoroutineScope(Dispatchers.IO).launch { OrderCompleteCoroutine(orders, body, handler).invoke() }
    }
}
