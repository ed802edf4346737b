package listeners

import android.location.Location
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.module.AppModule
import app.remote.OrderRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import eu.garlatra.domain.requestBodies.OrderCompleteRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.delivery.ui.DeliveryEventHandler
import order.delivery.ui.DeliveryFragment

/**
 * Receives the picker's last known location on the delivery destination screen; [kind] 3 then
 * completes the screen's order there, with the customer's date of birth [dob] when one was asked
 * for. Without a location the order is completed at 0, 0. The result goes to the screen's view
 * model.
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
        val database = AppModule.getDatabase(fragment.requireContext())
        val repository = OrderRepository(
            ErrorMapper, AuthInterceptor(), database.orderDao(), database.orderProductDao(), database.amplitudeOrderDetailsDao()
        )
        val handler = DeliveryEventHandler(fragment.viewModel, 0)
        CoroutineScope(Dispatchers.IO).launch {
            val result = repository.completeOrder(body)
            withContext(Dispatchers.Main) { handler(result) }
        }
    }
}
