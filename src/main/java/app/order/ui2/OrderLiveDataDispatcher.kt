package app.order.ui2

import app.model.resource.Resource
import eu.garlatra.domain.models.OrderProduct
import kotlin.jvm.functions.Function1

/**
 * Posts each resource to the stream chosen by type. postValue allows calls off the main thread.
 */
class OrderLiveDataDispatcher(private val viewModel: OrderRepository, private val type: Int) : Function1<Resource, Unit> {
    override fun invoke(resource: Resource): Unit = viewModel.run{
        when (type) {
            0    -> ordersLiveData.postValue(resource)
            1    -> amplitudeLiveData.postValue(resource)
            2    -> detailsLiveData.postValue(resource)
            3    -> {
                val productss = resource.data as List<OrderProduct>?
                currentOrder?.orderProducts=productss
                // Throws if currentOrder is null. A null product list is assigned as is.
                orderLiveData.postValue(currentOrder!!)
            }
            4    -> productsLiveData.postValue(resource)
            else -> timelineLiveData.postValue(resource)
        }
    }
}
