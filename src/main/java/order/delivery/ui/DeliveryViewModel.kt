package order.delivery.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.delegate.TaskHolder
import app.model.resource.Resource
import chat.ChatViewRef
import eu.garlatra.domain.models.Order

/** The delivery destination screen's view model (DeliveryFragment's). */
class DeliveryViewModel(
    /** Sends the delivery destination (DestinationRequests). */
    @JvmField val destinationService: TaskHolder,
    /** The order products (OrderProductRepository). */
    @JvmField val repository: TaskHolder,
    /** Reports the delivered orders (DeliverOrderSender). */
    @JvmField val deliveryService: ChatViewRef
) : ViewModel() {
    /** The bundle's orders. */
    val orders = MutableLiveData<List<Order>>()

    /** The result of sending the destination. */
    val deliveryResult = MutableLiveData<Resource<*>>()

    /** The result of a change to the order's products. */
    val productResult = MutableLiveData<Resource<*>>()
}
