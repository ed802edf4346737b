package app.components

import androidx.lifecycle.L_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.TagItemsFlowBinding
import app.delegate.DelegateAdapter
import app.delegate.TaskHolder
import app.liveevent.SingleLiveEvent
import app.model.resource.Resource
import app.remote2.BundleParams
import app.remote2.GetOrderCoroutine
import app.remote2.ProductSearchParams
import app.remote2.ProductSubstituteWorker
import app.remote2.RepositoryCallAdapter
import app.remote2.addProductTask
import app.remote2.fetchAmplitudeOrderDetailsTask
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.requestBodies.ProductAddRequestBody
import eu.garlatra.domain.requestBodies.ProductSubstituteRequestBody
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The add-product screen's view model (AddProductActivity's): the order products are added to,
 * the product search and the category's products, and the order's analytics details. Each result
 * goes to its own live data; OrderEventHandler posts into them under its own names.
 */
class ProductViewModel(
    /** The orders (OrderRepository). */
    @JvmField val orderService: TagItemsFlowBinding,
    /** Reports the calls made to the consumer (CallMadeSender). */
    @JvmField val callService: DelegateAdapter,
    /** The product search (SearchProductsUseCase). */
    @JvmField val searchProductsCall: RepositoryCallAdapter,
    /** The products of a category (CategoryProductsFetcher). */
    @JvmField val categoryProductsCall: RepositoryCallAdapter,
    /** The orders' analytics details (AmplitudeOrderDetailsRepository). */
    @JvmField val amplitudeService: c_2,
    /** The order products (OrderProductRepository): adding and substituting products. */
    @JvmField val repository: TaskHolder
) : ViewModel() {

    /** The loaded order. */
    val searchState = L_2()

    /** Resource<List<Product>> of a product search. */
    val isLoading = L_2()

    /** Resource<List<Product>> of a category's products. */
    val errorMessage = L_2()

    /** Resource of adding a product. */
    val productsLiveData = L_2()

    /** Resource of substituting a product. */
    val getOrderLiveData = L_2()

    /** The order's AmplitudeOrderDetails. */
    val selectionOrderLiveData = L_2()

    /** One-off events for the screen. */
    val selectionEventLiveData2 = SingleLiveEvent()

    /** How many orders the picked bundle merges; set by the screen from its intent. */
    var mergedOrderCount = 1

    /** The order last loaded, whose products OrderEventHandler replaces. */
    var order: Order? = null

    // OrderEventHandler's names for the live data above.
    val productsEvent: L_2 get() = isLoading
    val detailEvent: L_2 get() = errorMessage
    val dataEvent: L_2 get() = selectionOrderLiveData
    val loadingEvent: L_2 get() = productsLiveData
    val orderEvent: L_2 get() = searchState
    val errorEvent: L_2 get() = getOrderLiveData
    val navigationEvent: L_2 get() = selectionEventLiveData2

    /** Reads the order back from the database, then its analytics details. */
    fun loadOrder(orderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            GetOrderCoroutine(orderService, orderId) { result ->
                val loaded = result.data as Order?
                if (result.status == Status.SUCCESS && loaded != null) {
                    order = loaded
                    searchState.value = loaded
                }
            }.invoke()
        }
    }

    /** Reloads the order's analytics details, which change as products are added. */
    fun subscribeOnOrderChanged(orderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchAmplitudeOrderDetailsTask(amplitudeService, orderId) { result: Resource<*> ->
                if (result.status == Status.SUCCESS && result.data != null) selectionOrderLiveData.value = result.data
            }
        }
    }

    fun searchProduct(storeId: Int, query: String?, searchByEvent: Boolean) {
        searchProductsCall.execute(ProductSearchParams(storeId.toLong(), query.orEmpty(), searchByEvent)) { isLoading.value = it }
    }

    fun loadProducts(storeId: Int, categoryId: Long?) {
        // BundleParams is (branch, category): fetchCategoryProducts sends them as BranchID and CategoryID.
        categoryProductsCall.execute(BundleParams(storeId.toLong(), categoryId)) { errorMessage.value = it }
    }

    /** Adds a product to the order (AddProductTask); the result goes to productsLiveData. */
    fun addProduct(body: ProductAddRequestBody) {
        viewModelScope.launch(Dispatchers.IO) { addProductTask(repository, body, OrderEventHandler(this@ProductViewModel, 3)) }
    }

    /** Substitutes a product of the order (ProductSubstituteWorker); the result goes to getOrderLiveData. */
    fun substituteProduct(body: ProductSubstituteRequestBody) {
        viewModelScope.launch(Dispatchers.IO) { ProductSubstituteWorker(repository, body, OrderEventHandler(this@ProductViewModel, 5)).invoke() }
    }
}
