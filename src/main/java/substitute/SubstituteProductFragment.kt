/*
 * The fragment runs inside OrderProductDetailsActivity and relies on it for the loading indicator,
 * error handling, the order and the shown product. Submitting a search query shows the loader and
 * asks the view model to search. Results arrive through the observed live data and refill the
 * product list and the adapter in the same order. Tapping a row sends the substitution off the
 * main thread, then returns to the main thread to close the screen or report the error.
 */
package substitute

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.components.ProductViewModel
import app.model.resource.Resource
import app.remote.OrderProductRepository
import app.ui2.HiltBaseFragment
import eu.garlatra.domain.models.Product
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.requestBodies.ProductSubstituteRequestBody
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import eu.garlatra.picker.view.customVews.CustomSearchView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The substitution screen of the product details: searches the order's store, as the add-product
 * screen does, and replaces the shown product by the product picked from the results.
 */
class SubstituteProductFragment : HiltBaseFragment() {

    private val viewModel: ProductViewModel by viewModels()
    /**
     * Kept index-aligned with the adapter's names, so row i shows products[i] and a click maps
     * back to its Product.
     */
    private val products = ArrayList<Product>()
    private var adapter: ArrayAdapter<String>? = null

    /**
     * Casts the base activity; any other host makes this throw ClassCastException.
     */
    private val host: OrderProductDetailsActivity get() = mActivity as OrderProductDetailsActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_substitute_product, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<ListView>(R.id.substitute_results)
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList<String>())
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> substitute(products[position]) }

        // The search result comes in the same live data as on the add-product screen.
        viewModel.isLoading.observe(viewLifecycleOwner) { result -> showResults(result as Resource<*>) }
        view.findViewById<CustomSearchView>(R.id.substitute_search).setOnSearchListener { query ->
            host.showLoading()
            // Searches within the order's branch; the loader shown here is hidden again in
            // showResults.
            viewModel.searchProduct(host.order.branchID, query, true)
        }
    }

    private fun showResults(result: Resource<*>) {
        // The loader is hidden for every status; a status other than SUCCESS or ERROR changes
        // nothing else.
        host.hideLoading()
        if (result.status == Status.SUCCESS) {
            // Old results are replaced, not appended, and both lists are refilled together to stay
            // aligned.
            products.clear()
            products.addAll(result.data as List<Product>)
            adapter?.clear()
            adapter?.addAll(products.map { it.name })
        } else if (result.status == Status.ERROR) {
            host.handleError(result.code, result.message)
        }
    }

    /** Replaces the shown product by the same quantity of [replacement]; on success the details screen closes as after a pick. */
    private fun substitute(replacement: Product) {
        val old = host.product
        host.showLoading()
        // A null quantity is sent as 1; an old quantity of 3 is sent as 3 of the replacement.
        val body = ProductSubstituteRequestBody(old.orderID, replacement.id, old.id, old.quantity ?: 1, null, null)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The repository call runs on the IO dispatcher in the view model's scope rather than
            // the fragment's.
            val result = (viewModel.repository.state as OrderProductRepository).substituteProduct(body)
            // Back on Main, because the loader, the result and finish touch the activity's UI.
            withContext(Dispatchers.Main) {
                host.hideLoading()
                if (result.status == Status.SUCCESS) {
                    host.setResult(1001, Intent().putExtra("tag_order_id", old.orderID))
                    host.finish()
                } else {
                    host.handleError(result.code, result.message)
                }
            }
        }
    }
}
