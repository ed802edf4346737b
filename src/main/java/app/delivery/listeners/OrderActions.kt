package app.delivery.listeners

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import app.module.AppModule
import app.remote.CallMadeSender
import app.remote.DeliverOrderSender
import app.remote.DestinationRequests
import app.delegate.TaskHolder
import app.remote2.DeliverOrderCoroutine
import app.remote2.SubmitDestinationJob
import chat.ChatViewRef
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.requestBodies.DeliverOrderRequestBody
import eu.garlatra.domain.requestBodies.CallMadedRequestBody
import eu.garlatra.domain.requestBodies.DestinationRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The delivery map's view model (DeliveryMapFragment's): the bundle's route, the arrival at the
 * customer and the calls made to the customer.
 */
class OrderActions(application: Application) : AndroidViewModel(application) {
    private val orderDao = AppModule.getDatabase(application).orderDao()
    private val destinationRequests = TaskHolder(DestinationRequests(ErrorMapper, AuthInterceptor()))
    private val callMadeSender = CallMadeSender(ErrorMapper, AuthInterceptor())
    private val deliverOrderSender = DeliverOrderSender(ErrorMapper, AuthInterceptor())

    /** The results of reporting calls to the customer. */
    val routeEvent = MutableLiveData<Resource<*>>()

    /** The result of reporting the arrival at the customer. */
    val orderData = MutableLiveData<Resource<*>>()

    /** The bundle's route: ready once its orders are read back in their delivery sequence. */
    val mapData = MutableLiveData<Resource<*>>()

    /**
     * Reports bundle [bundleId] as delivering (DeliverBundle), then prepares its route from its stored orders; a
     * refused report is posted as the route's error.
     */
    fun step2(bundleId: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            DeliverOrderCoroutine(ChatViewRef(deliverOrderSender), DeliverOrderRequestBody(bundleId)) { delivered ->
                if (delivered.status == Status.SUCCESS) loadRoute() else mapData.value = delivered
            }.invoke()
        }
    }

    private fun loadRoute() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                ErrorMapper.toResult(orderDao.getAllOrders().sortedBy { it.sequence ?: 0 })
            } catch (e: Exception) {
                ErrorMapper.toErrorResult(e)
            }
            mapData.postValue(result)
        }
    }

    /** Reports that the picker has arrived at the customer of [orderId]. */
    fun submitOrderDestination(orderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            SubmitDestinationJob(destinationRequests, DestinationRequestBody(orderId)) { orderData.value = it }.run()
        }
    }

    /** Reports a call to the customer of [orderId] made through the app (Twilio). */
    fun markWorkingOrder(orderId: Long) = reportCall(orderId, CALL_IN_APP)

    /** Reports a call to the customer of [orderId] made with the phone's dialer. */
    fun markCallingOrder(orderId: Long) = reportCall(orderId, CALL_DIALER)

    private fun reportCall(orderId: Long, callType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            routeEvent.postValue(callMadeSender.sendCallMade(CallMadedRequestBody(orderId, CALL_FROM_DELIVERY, callType)))
        }
    }

    companion object {
        /** Calls made while delivering (picking reports 3). */
        private const val CALL_FROM_DELIVERY = 2
        private const val CALL_IN_APP = 2
        private const val CALL_DIALER = 1
    }
}
