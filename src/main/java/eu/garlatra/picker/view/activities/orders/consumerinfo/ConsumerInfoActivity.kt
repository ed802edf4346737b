/*
 * Shows consumer information for a set of orders in a CustomFragment, which is built from the JSON
 * of an AmplitudeOrderDetails. onCreate registers every observer on the ConversationController
 * before it calls getOrders, so no update is missed. orderObserver turns the order ids and bundle
 * order into orderDetails and commits the first fragment. statusObserver sets checked when the
 * bundle is allowed and swaps in a fresh fragment. bundleObserver rebuilds the product items and
 * order ids from the bundle detail, updates the item count and refreshes the fragment again once
 * checked is set and the bundle is in picking. All three observers share orderDetails and build
 * new fragments from it.
 */
package eu.garlatra.picker.view.activities.orders.consumerinfo

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.base.BaseActivity
import bindings.ActivityBinding
import com.google.gson.Gson
import ui.consumerinfo.ConsumerInfoObserver
import ui.consumerinfo.ConversationController
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.BundleDetail
import eu.garlatra.domain.models.BundleOrder
import eu.garlatra.domain.models.BundleStatus
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.R
import eu.garlatra.picker.utils.BackStackAdapter
import eu.garlatra.picker.utils.Constants
import ui.consumerinfo.EventObserver
import eu.garlatra.picker.utils.showToast
import eu.garlatra.picker.view.fragments.CustomFragment
import java.util.ArrayList

@AndroidEntryPoint
class ConsumerInfoActivity : BaseActivity() {

    var binding: ActivityBinding? = null
    val viewModel: ConversationController by viewModels()
    var orderIds: ArrayList<Long> = ArrayList()
    private var items: ArrayList<Any> = ArrayList()
    var selectedIds: ArrayList<Long> = ArrayList()
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    var orderDetails: AmplitudeOrderDetails? = null
    /**
     * Set only by statusObserver when isAllowed is true; bundleObserver refreshes the fragment
     * only after that.
     */
    var checked = false
    /**
     * Defaults to 0 when the intent has no "tag_bundle_id" extra.
     */
    var bundleId = 0L
    /** The selected orders shown as consumer cards, and their consumers' names, index-aligned. */
    val orders = ArrayList<Order>()
    val consumerNames = ArrayList<String>()

    companion object {
        val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> }
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, because it
        // shows consumer data.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        viewModel.bundleStatus.observe(this, statusObserver)
        viewModel.bundle.observe(this, bundleObserver)
        viewModel.orders.observe(this, orderObserver)
        viewModel.errorMessage.observe(this, errorObserver)
        viewModel.consumerOrders.observe(this, ConsumerInfoObserver(this, 1))
        viewModel.clicks.observe(this, ConsumerInfoObserver(this, 2))
        // The extra must be present, since a null cannot pass the non-null cast to
        // ArrayList<Long>.
        orderIds = intent.getSerializableExtra("tag_order_ids") as ArrayList<Long>
        // Both names point to the same list at first. bundleObserver later gives orderIds a new
        // list, so selectedIds keeps the ids from the intent.
        selectedIds = orderIds
        bundleId = intent.getLongExtra("tag_bundle_id", 0)
        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)
        viewModel.getOrders()
    }

    /**
     * The bundle order may be null; it goes to setConsumerData together with the current orderIds,
     * and the result replaces orderDetails.
     */
    var orderObserver = Observer<BundleOrder?> { it ->
        orderDetails = viewModel.setConsumerData(orderIds, it)

        // The returned instance is what gets committed below.
        val fragment = CustomFragment.getInstance(
            this@ConsumerInfoActivity,
            Gson().toJson(orderDetails),
            Constants.CONSUMER_INFO_DEST
        )

        // The fragment replaces the frame's content, and the step goes on the back stack under the
        // CustomFragment class name.
        supportFragmentManager.commit {
            replace(R.id.frame, fragment, CustomFragment::class.java.canonicalName)
            addToBackStack(CustomFragment::class.java.canonicalName)
            setReorderingAllowed(true)
        }
    }

    var errorObserver = EventObserver<String> { it -> showToast(it) }

    /**
     * A null status, a null isAllowed or a false value does nothing; only true marks the screen
     * checked and replaces the fragment.
     */
    var statusObserver = Observer<BundleStatus?> { bundleStatus ->
        bundleStatus?.let {
            it.isAllowed?.let { status ->
                if (status) {
                    checked = true
                    BackStackAdapter(
                        supportFragmentManager,
                        R.id.frame,
                        CustomFragment::class.java.canonicalName
                    ).replaceFragment(
                        CustomFragment.getInstance(
                            this@ConsumerInfoActivity,
                            Gson().toJson(orderDetails),
                            Constants.CONSUMER_INFO_DEST
                        ), null
                    )
                }
            }
        }
    }

    /**
     * Items get the products of the first order only. orderIds is rebuilt from every order's
     * assigned id, and null orders and null ids are skipped. For example, assigned ids 12, null
     * and 34 give orderIds [12, 34].
     */
    var bundleObserver = Observer<BundleDetail> { it ->
        items.clear()
        orderIds = ArrayList()
        it.getOrders()[0]?.let { items.addAll(it.products) }
        it.getOrders().forEach { order ->
            order?.let { o ->
                o.getAssignedId()?.let { orderId ->
                    orderIds.add(
                        orderId.toLong()
                    )
                }
            }
        }
        // Does nothing until orderObserver has built orderDetails.
        orderDetails?.setItem(it.totalItemCount)

        // A bundle update refreshes the fragment only after the status was allowed and the
        // bundle's status equals Constants.PICKING.
        if (checked && it.bundleStatus?.status == Constants.PICKING) {

            BackStackAdapter(
                supportFragmentManager,
                R.id.frame,
                CustomFragment::class.java.canonicalName
            ).replaceFragment(
                CustomFragment.getInstance(
                    this@ConsumerInfoActivity,
                    Gson().toJson(orderDetails),
                    Constants.CONSUMER_INFO_DEST
                ), null
            )
        }
    }
}
