package cydalix

import app.core.TagItemsFlowBinding
import app.model.resource.Resource
import app.remote2.GetAllOrdersCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Reads the stored orders (through an OrderRepository) for whoever subscribes. */
class OrderEventSource(private val orders: TagItemsFlowBinding) {
    /** The stored orders reach [callback] on the main thread. */
    fun subscribe(callback: (Resource<*>) -> Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            GetAllOrdersCoroutine(orders, { result: Resource<*> -> callback(result); Unit }).invoke()
        }
    }
}
