package fb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import fragment.BaseActivityFragment
import eu.garlatra.domain.models.Product
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity

/**
 * The add-product screen's search results: one row per product (name and price); a tap opens the
 * product's details.
 */
class SearchResultsFragment : BaseActivityFragment() {
    private val products = ArrayList<Product>()
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = ListView(inflater.context)
        val rows = ArrayAdapter<String>(inflater.context, android.R.layout.simple_list_item_1, ArrayList())
        adapter = rows
        list.adapter = rows
        list.setOnItemClickListener { _, _, position, _ ->
            (activity as? AddProductActivity)?.showProductDetails(products[position])
        }
        // The host's list is shown as soon as the fragment has its view.
        (activity as? AddProductActivity)?.let { updateProducts(it.products) }
        return list
    }

    /** Shows [items] in place of the earlier results. */
    fun updateProducts(items: List<Product>) {
        val copy = ArrayList(items)
        products.clear()
        products.addAll(copy)
        adapter?.let { rows ->
            rows.clear()
            rows.addAll(copy.map { "${it.name}  ${it.price} ${it.currency}" })
            rows.notifyDataSetChanged()
        }
    }
}
