/*
 * Takes the picker through delivering a bundle's orders one at a time, on a map fragment, and ends
 * by opening MiraToActivity once no orders are left. onCreate reads the bundle id, the
 * receipt-scan order id and the order ids, registers the observers, then calls getOrders.
 * orderObserver chooses the current order and rerouteId and commits a CustomFragment for the
 * delivery destination. dataObserver configures the bundle order data and calls showFragment.
 * showFragment puts a ScanFragment first when a receipt barcode is missing, and the
 * DeliveryMapFragment otherwise. finishCurrentOrder drops the delivered order and moves on to the
 * next one. Results from screens started through resultLauncher either finish the current order or
 * show the map again.
 */
package eu.garlatra.picker.view.activities.orders.delivery

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.CacheManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.callbacks2.CallbackDispatcher
import bindings.ActivityBinding
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import deliveries.DeliveryViewModel
import app.delivery.listeners.DeliveryMapFragment
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.BundleOrderData
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.R
import eu.garlatra.picker.utils.BackStackAdapter
import eu.garlatra.picker.utils.Constants
import eu.garlatra.picker.view.activities.miraTo.MiraToActivity
import eu.garlatra.picker.view.fragments.CustomFragment
import app.remote2.OrderBundleParams
import app.delivery.ScanFragment
import java.util.ArrayList
import order.delivery.ui.DeliveryFragment

@AndroidEntryPoint
class DeliveryActivity : BaseActivity() {

    /**
     * Kept between calls so that showFragment can rebind the same map while rerouting instead of
     * creating a new one.
     */
    var deliveryFragment: DeliveryMapFragment? = null
    /**
     * Stays non-null after the first scan screen, so the scan is offered at most once per
     * activity.
     */
    var helper: ScanFragment? = null

    /** The order whose receipt barcode is scanned before its delivery goes on; -1 for none. */
    var scanReceiptOrderId = -1L
    private var binding: ActivityBinding? = null
    val viewModel: DeliveryViewModel by viewModels()
    var bundleId: Long? = null
    var orders: ArrayList<Order>? = null
    /**
     * The order being delivered; finishCurrentOrder removes it from orders.
     */
    var currentOrder: Order? = null
    private var nextOrder: Order? = null
    /**
     * Ids still to deliver, held as Int; finishCurrentOrder converts rerouteId to Int to remove
     * it, and the bundle is done when this list is empty.
     */
    var orderIds = ArrayList<Int>()
    var currentOrderId: Long? = null
    /**
     * Id of the order whose delivery is in progress; finishCurrentOrder needs it non-null.
     */
    var rerouteId: Long? = null
    /**
     * Set before a CustomFragment commit so that the next showFragment reuses the existing map.
     */
    var rerouting = false
    var orderDetails:AmplitudeOrderDetails? = null
    var pendingId: Long = -1L
    /**
     * Null until the first orderCompleted event. showFragment offers the receipt scan only while
     * it is null.
     */
    var wasLoaded: Boolean? = null
    /**
     * Set by finishCurrentOrder; after that a back press opens MiraToActivity instead of closing.
     */
    var finished = false
    private var resultLauncher: ActivityResultLauncher<Intent?>? = null

    companion object {
        val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // RESULT_OK results are acted on here, any other goes to CallbackDispatcher 15; the values
        // the when yields are discarded.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                when (result.resultCode) {
                    RESULT_OK -> {
                        // getLongExtra falls back to -1, so a missing id counts as the "order
                        // done" case, just like an explicit -1. If data is null, nothing happens.
                        result.data?.getLongExtra("tag_order_id", -1L)
                            ?.let { orderId ->
                                if (orderId == -1L) {
                                    // Both branches make the order with id rerouteId current and
                                    // rebuild orderDetails for it before the order is finished.
                                    if (currentOrderId == null) {
                                        currentOrderId = rerouteId

                                        orders?.indexOfFirst { order ->
                                            currentOrderId == order.orderID
                                        }?.let {
                                            currentOrder = orders?.get(it)
                                            orderDetails = viewModel.getData(
                                                currentOrder
                                            )
                                        }
                                    } else {
                                        currentOrderId = rerouteId
                                        orders?.indexOfFirst { order ->
                                            currentOrderId == order.orderID
                                        }?.let {
                                            currentOrder = orders?.get(it)
                                            orderDetails = viewModel.getData(
                                                currentOrder
                                            )
                                        }
                                    }
                                    finishCurrentOrder()
                                } else {
                                    // Any other id, such as 42, is stored in pendingId and the map
                                    // is shown again.
                                    pendingId = orderId
                                    showFragment()
                                }
                            }
                        -1L
                    }
                    // The rating screen's 4071 passes the refresh on to the order screen (1015).
                    else -> CallbackDispatcher(15, this).onActivityResult(result)

                }
            }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Once an order has been finished, back opens MiraToActivity with the bundle id,
                // and its result comes back through resultLauncher.
                if (finished) {
                    val intent = Intent(this@DeliveryActivity, MiraToActivity::class.java)
                    intent.putExtra("tag_bundle_id", bundleId)
                    resultLauncher?.launch(intent)
                } else {
                    finish()
                }

            }
        })
        // Defaults to 0 without the extra. A missing scan id stays -1, which matches no order, so
        // no scan screen shows.
        bundleId = intent.getLongExtra("tag_bundle_id", 0)
        scanReceiptOrderId = intent.getLongExtra("tag_order_id_for_scan_receipt", -1L)
        // Without the extra, orderIds stays empty.
        intent.getIntegerArrayListExtra("tag_order_ids")?.let { orderIds = it }
        // Starts empty and is the list that dataObserver hands to getOrderList.
        orders = ArrayList()

        // Observers are registered before getOrders so that the first values reach them.
        viewModel.currentOrder.observe(this, orderObserver)
        viewModel.orderData.observe(this, dataObserver)
        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)
        viewModel.getOrders()

        // The order is finished before wasLoaded is set, so showFragment no longer offers the
        // receipt scan afterwards.
        viewModel.orderCompleted.observe(this) {
            finishCurrentOrder()
            wasLoaded = true
        }
    }

    var orderObserver = Observer<Order> {
        it.let { order ->
            orders?.let {
                // A different order arrived while one is active. The details stay on the current
                // order, but rerouteId points at the order matching currentOrderId (none once that
                // order was delivered and left the list).
                if (currentOrder != null && !orders.isNullOrEmpty() && currentOrder != order) {
                    // takeIf drops the -1 that indexOfFirst returns when no order matches.
                    orders?.indexOfFirst { order -> currentOrderId == order.orderID }?.takeIf { it >= 0 }?.let {
                        nextOrder = orders?.get(it)
                    }
                    orderDetails = viewModel.getData(currentOrder)
                    rerouteId = nextOrder?.orderID
                    orderDetails?.setCurrentOrderId(rerouteId)

                    val fragment = CustomFragment.getInstance(
                        this@DeliveryActivity,
                        Gson().toJson(orderDetails),
                        Constants.DELIVERY_DEST
                    )

                    // The flag tells the next showFragment to rebind the existing map instead of
                    // replacing it.
                    rerouting = true
                    supportFragmentManager.commit {
                        replace(
                            R.id.frame,
                            fragment,
                            CustomFragment::class.java.canonicalName
                        )
                        addToBackStack(CustomFragment::class.java.canonicalName)
                    }
                } else if (currentOrder == null) {
                    // The first order to arrive becomes current, and rerouteId and currentOrderId
                    // both take its id.
                    rerouteId = order.orderID
                    currentOrder = order
                    currentOrderId = order.orderID

                    currentOrder?.let {
                        orderDetails = viewModel.getData(it)
                        orderDetails?.setCurrentOrderId(rerouteId)

                        val fragment = CustomFragment.getInstance(
                            this@DeliveryActivity,
                            Gson().toJson(orderDetails),
                            Constants.DELIVERY_DEST
                        )

                        rerouting = true
                        supportFragmentManager.commit {
                            replace(
                                R.id.frame,
                                fragment,
                                CustomFragment::class.java.canonicalName
                            )
                            addToBackStack(CustomFragment::class.java.canonicalName)
                        }
                    }
                } else {
                    // Reached when a current order exists and the same order arrives again. Here
                    // `it` is the orders list, so its last order becomes current and rerouteId
                    // follows it.
                    currentOrder = it.last()
                    orderDetails = viewModel.getData(currentOrder)
                    rerouteId = currentOrder?.orderID
                    orderDetails?.setCurrentOrderId(rerouteId)

                    val fragment = CustomFragment.getInstance(
                        this@DeliveryActivity,
                        Gson().toJson(orderDetails),
                        Constants.DELIVERY_DEST
                    )

                    rerouting = true
                    supportFragmentManager.commit {
                        replace(
                            R.id.frame,
                            fragment,
                            CustomFragment::class.java.canonicalName
                        )
                        addToBackStack(CustomFragment::class.java.canonicalName)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when orders is null. It shows the map and rerouting and hides partial pickup,
     * the health pass and rewards, then calls showFragment whatever the data holds.
     */
    var dataObserver = Observer<BundleOrderData> {
        orders?.let { orders ->
            it.getOrderList(orders)

            it?.let {
                it.setShowMap(true)
                it.setShowPartialPickup(false)
                it.setShowReRoute(true)
                it.setShowHealthPass(false)
                it.setShowRewards(false)
                // The toolbar gets the view model's current order id as alpha number and its
                // currency, or an empty string, as title.
                viewModel.currentOrder.value?.let { order ->
                    updateToolbar(
                        order.orderID,
                        order.currency.orEmpty()
                    )
                }

                // The first order in the list supplies the delivery instruction, the date, the
                // order details and the data.
                orders.firstOrNull()?.let { order ->
                    it.init(
                        order?.deliveryInstruction,
                        order?.deliveryDate
                    )
                    it.orderDetails = viewModel.getData(order)
                    it.setData(order)
                }
            }

            showFragment()
        }
    }

    fun showFragment() {
        // An order whose receipt barcode is not uploaded yet (false; null asks none) has it scanned first.
        if (helper == null && wasLoaded == null &&
            orders?.firstOrNull { it.orderID == scanReceiptOrderId }?.receiptBarcodeUploaded == false
        ) {
            helper = ScanFragment()
            BackStackAdapter(supportFragmentManager, R.id.frame, ScanFragment::class.java.canonicalName)
                .replaceFragment(helper!!, null)
            return
        }
        // With a map already present, rerouting is reset and the map rebinds its details. Without
        // one, a new map is added and the flag stays set. Outside rerouting, a new map always
        // replaces the frame.
        if (rerouting) {
            deliveryFragment?.let {
                rerouting = false
                deliveryFragment?.bindOrderDetails()
            } ?: run {
                deliveryFragment = DeliveryMapFragment()
                BackStackAdapter(
                    supportFragmentManager,
                    R.id.frame,
                    DeliveryMapFragment::class.java.canonicalName
                )
                    .replaceFragment(deliveryFragment!!, null)
            }
        } else {
            deliveryFragment = DeliveryMapFragment()
            BackStackAdapter(
                supportFragmentManager,
                R.id.frame,
                DeliveryMapFragment::class.java.canonicalName
            )
                .replaceFragment(deliveryFragment!!, null)
        }
    }

    fun finishCurrentOrder() {
        // Marks the bundle as started, so that back opens MiraToActivity from now on.
        finished = true
        // remove takes the Int value here, not an index, because Kotlin's MutableList.remove
        // removes an element. rerouteId must be set by now.
        orderIds.remove(rerouteId!!.toInt())
        orders?.remove(currentOrder)
        // Example: orderIds [3] with rerouteId 3 becomes empty, so the stored rerouting flag is
        // cleared and MiraToActivity opens.
        if (orderIds.size == 0) {
            // Clear the stored rerouting state of this bundle
            CacheManager.removePrefVal("bundle_rerouting_done_" + bundleId)

            val intent = Intent(this@DeliveryActivity, MiraToActivity::class.java)
            intent.putExtra("tag_bundle_id", bundleId)
            resultLauncher?.launch(intent)
        } else {
            // Example: orderIds [3, 8] with rerouteId 3 leaves [8], so 8 becomes rerouteId and the
            // first remaining order becomes current.
            rerouteId = orderIds[0].toInt().toLong()
            currentOrder = orders!![0]
            // The destination screen reads the order by currentOrderId; the delivered order's one
            // closes, so the map shows the next order.
            currentOrderId = rerouteId
            // Pops back to and including the most recent entry named after DeliveryFragment; if no
            // entry has that name, nothing is popped.
            supportFragmentManager.popBackStack(DeliveryFragment::class.java.canonicalName, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            showFragment()
        }
        // Carries the next order's id, or the finished one's when none are left, as in the
        // examples above.
        viewModel.orderCompleted(OrderBundleParams(null, rerouteId))
    }

    /**
     * The alpha number is set only while rerouteId is non-null, with alphaNum taking precedence
     * over it. The title is always set.
     */
    fun updateToolbar(alphaNum: Long?, title: String) {
        rerouteId?.let {
            binding?.toolbar?.setAlphaNumber(alphaNum ?: it)
        }
        binding?.toolbar?.setTitle(title)
    }
}
