package app.order.ui2

import app.model.resource.Resource
import eu.garlatra.domain.models.OrderProduct

/**
 * Posts each resource to the stream chosen by type: 1 a product change (the order is reloaded),
 * 2 the analytics details, 4 the bundle's orders, 5 the timeline. postValue allows calls off the
 * main thread.
 */
class OrderLiveDataDispatcher(private val viewModel: OrderRepository, private val type: Int) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>): Unit = viewModel.run{
        when (type) {
            0    -> timelineLiveData.postValue(resource)
            1    -> detailsLiveData.postValue(resource)
            2    -> flaggedLiveData.postValue(resource)
            3    -> {
                val productss = resource.data as List<OrderProduct>?
                currentOrder?.orderProducts=productss
                // Throws if currentOrder is null. A null product list is assigned as is.
                productsLiveData.postValue(currentOrder!!)
            }
            4    -> ordersLiveData.postValue(resource)
            else -> statusLiveData.postValue(resource)
        }
    }
}
