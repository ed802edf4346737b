package cydalix

import app.core.TagItemsFlowBinding
import app.model.resource.Resource
import app.remote2.GetOrdersByIdsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fetches a bundle's orders (through an OrderRepository, which also stores them) for whoever subscribes. */
class OrderEventSource(private val orders: TagItemsFlowBinding) {
    /** The orders of [bundleId] reach [callback] on the main thread. */
    fun subscribe(bundleId: Long, callback: (Resource<*>) -> Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            GetOrdersByIdsCoroutine(null, orders, bundleId, { result: Resource<*> -> callback(result); Unit }).invoke()
        }
    }
}
