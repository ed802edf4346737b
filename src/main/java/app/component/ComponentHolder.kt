package app.component

import app.model.resource.Resource
import app.remote.BundleRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The orders page's bundle calls (the DI code names it BundleUseCase): each call runs on the IO
 * dispatcher and hands its result to the callback on the main thread. Only the latest call's job
 * is kept.
 */
open class ComponentHolder(@JvmField val repository: Any?) {

    @JvmField
    var job: Job? = null

    private val bundles: BundleRepository2
        get() = repository as BundleRepository2

    private fun run(callback: (Resource<*>) -> Unit, call: suspend () -> Resource<*>) {
        job = CoroutineScope(Dispatchers.IO).launch {
            val result = call()
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    /** Loads the timeline of bundle [bundleId]. */
    fun fetchBundle(bundleId: Long, callback: (Resource<*>) -> Unit, orderId: Long?) {
        run(callback) { bundles.fetchTimeLines(bundleId, orderId) }
    }

    /** Loads the order the picker is routed to next. */
    fun fetchRoute(callback: (Resource<*>) -> Unit) {
        run(callback) { bundles.fetchRoute() }
    }

    /** Loads the details that bind the current bundle's page. */
    fun fetchBundleDetails(callback: (Resource<*>) -> Unit) {
        run(callback) { bundles.fetchBundleDetails() }
    }

    /** Checks the picker in, so that bundles are offered. */
    fun requestBundle(callback: (Resource<*>) -> Unit) {
        run(callback) { bundles.requestBundle() }
    }

    /** Accepts bundle [bundleId]. */
    fun bundleAlive(bundleId: String, callback: (Resource<*>) -> Unit) {
        run(callback) { bundles.bundleAlive(bundleId) }
    }

    /** Reloads the ongoing bundle's orders when order [orderId] is opened. */
    fun fetchOrder(orderId: Long, callback: (Resource<*>) -> Unit) {
        run(callback) { bundles.fetchOrders(orderId) }
    }

    /** As a handwriting holder: the view that hands stylus input to [getHost]. */
    @JvmField
    var view: Any? = null

    /** As a handwriting holder: the editor taking the stylus input. */
    @JvmField
    var hostView: android.view.View? = null

    fun getHost(): android.view.View = hostView!!
}
