package addproduct.fragment

import androidx.lifecycle.viewModelScope
import app.remote.OrderProductRepository
import eu.garlatra.domain.requestBodies.ProductAddRequestBody
import eu.garlatra.domain.requestBodies.ProductSubstituteRequestBody
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The add-product screen's submit actions: the result goes to the view model's live data for
// adding (productsLiveData) or substituting (getOrderLiveData) a product.

/** Adds [quantity] of product [productId] to the screen's order. */
fun AddProductActivity.showAddProduct(productId: Long, quantity: Int) {
    showLoading()
    val model = viewModel
    val body = ProductAddRequestBody(orderId, productId, currentOrder.branchID, quantity, null, null)
    model.viewModelScope.launch(Dispatchers.IO) {
        val result = (model.repository.state as OrderProductRepository).addProduct(body)
        withContext(Dispatchers.Main) { model.productsLiveData.value = result }
    }
}

/** Replaces product [oldProductId] of the screen's order by [quantity] of product [productId]. */
fun AddProductActivity.showProductSubstitute(productId: Long, oldProductId: Long, quantity: Int) {
    showLoading()
    val model = viewModel
    val body = ProductSubstituteRequestBody(orderId, productId, oldProductId, quantity, null, null)
    model.viewModelScope.launch(Dispatchers.IO) {
        val result = (model.repository.state as OrderProductRepository).substituteProduct(body)
        withContext(Dispatchers.Main) { model.getOrderLiveData.value = result }
    }
}
