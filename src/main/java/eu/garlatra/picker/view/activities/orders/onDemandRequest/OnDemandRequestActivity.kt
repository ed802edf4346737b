/*
 * Shows an order bundle as a read-only list: one header built from the first order's store details
 * and the bundle's payment and timing fields, followed by every order in the bundle. The bundle
 * arrives serialized in the launching intent and is read once in onCreate. The view model's live
 * data is used only to hide the loading indicator when it emits. The toolbar's left action closes
 * without setting a result. If the bundle has no orders, no adapter is attached and the list stays
 * empty.
 */
package eu.garlatra.picker.view.activities.orders.onDemandRequest

import app.orders2.OrderListAdapter
import app.orders2.OrderListListener
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.domain.models.BundleFooter
import eu.garlatra.domain.models.BundleStandartHeader
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderBundle
import eu.garlatra.picker.databinding.OnDemandRequestBinding
import ondemandrequest.OnDemandRequestViewModel
import utils.beVisible

@AndroidEntryPoint
class OnDemandRequestActivity : BaseActivity() {

    companion object {
        /**
         * Index of the order whose store name, address and image fill the header.
         */
        const val SLOT_ZERO = 0
    }

    private var binding: OnDemandRequestBinding? = null


    private var orderBundle: OrderBundle? = null
    private var adapter: OrderListAdapter? = null
    /**
     * Holds the header object first and then the Order objects, so it is typed Any to mix both
     * kinds of row.
     */
    private val items: ArrayList<Any> = ArrayList()

    private val viewModel: OnDemandRequestViewModel by viewModels()

    private val observer: Observer<Any?> = Observer {
        hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = OnDemandRequestBinding.inflate(layoutInflater)
        binding = viewBinding
        this.setContentView(viewBinding.root)
        viewModel.liveData.observe(this, observer)
        // The launching intent must carry an OrderBundle under this key, because the non-null cast
        // throws when the extra is missing.
        orderBundle = intent.getSerializableExtra("tag_order_bundle") as OrderBundle
        binding?.toolbar?.setOnLeftActionClickListener { finish() }
        // The button asks for the bundle: the orders page gets it back (ResultCallback 18) and requests it.
        binding?.done?.setOnClickListener {
            // Returns the intent this screen was started with, so the caller gets back the same
            // extras it sent.
            setResult(RESULT_OK, intent)
            finish()
        }

        binding?.done.beVisible()
        orderBundle?.let {
            if (it.orders!!.isNotEmpty()) {
                // For example, a bundle of three orders gives four rows: the header taken from
                // orders[0] and the bundle, then the three orders in their bundle order.
                val includeOrder: Order? = orderBundle?.orders?.get(SLOT_ZERO)

                items.add(
                    BundleStandartHeader(
                        includeOrder?.storeName,
                        includeOrder?.storeAddress,
                        includeOrder?.storeImage,
                        orderBundle?.bundlePayment,
                        orderBundle?.bundlePaymentDesc,
                        orderBundle?.beAtStore
                    )
                )

                items.addAll(orderBundle?.orders!!)
                orderBundle?.bundlePayment
                orderBundle?.bundlePaymentDesc
                // the footer is built but not added to the list
                BundleFooter(orderBundle!!.estimatedDuration)

                adapter = OrderListAdapter(
                    this,
                    orderBundle?.bundleId,
                    items,
                    false,
                    { },
                    object : OrderListListener {}
                )
                // Set after construction and before the adapter is attached to the list.
                adapter!!.isOnDemand = true

                binding?.list?.apply {
                    layoutManager = LinearLayoutManager(baseContext)
                    // The qualified name is needed because inside apply a bare adapter refers to
                    // the RecyclerView's own property.
                    adapter = this@OnDemandRequestActivity.adapter
                }
            }
        }
    }
}
