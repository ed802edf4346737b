/*
 * Shows one product of an order and lets the picker pick, flag, substitute or remove it. onCreate
 * reads the order, bundle and product ids and the delete permission from the intent, subscribes
 * observers to the view model, and starts loading the order and its products. Picking and flagging
 * show a loading indicator and call the view model, and the matching observer hides the indicator
 * and closes the screen. A pick also records the pick time and returns result 1001 with the order
 * id. Substituting calls no view model method and returns 1001 directly with product and category
 * details. pickSerial, pickBarcode and pickQuantity are filled by other steps before pickProduct
 * sends them.
 */
package eu.garlatra.picker.view.activities.orders.orderProductDetails

import app.permission.AmplitudeEvents
import app.permission.AnalyticsAction
import app.permission.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.b_2.sharedPreferences
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import details.ProductDetailsAdapter
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.R
import eu.garlatra.picker.databinding.OrderProductDetailsBinding
import fragments.OrderProductDetailsFragment
import app.picker.orders2.OrderDetailsViewModel

@AndroidEntryPoint
class OrderProductDetailsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_SLOT = 0
    }

    val viewModel: OrderDetailsViewModel by viewModels()
    var binding: OrderProductDetailsBinding? = null

    private var adapter: ProductDetailsAdapter? = null

    /**
     * getLongExtra returns 0 when the id is missing, so this is non-null after onCreate.
     */
    private var orderId: Long? = null

    var productId: Long? = null


    lateinit var order: Order

    lateinit var product: OrderProduct

    var pickedFlag: Boolean = false

    var amplitudeDetails: AmplitudeOrderDetails? = null

    /**
     * The manual reason picked for a product that could not be scanned (-1 for none), and its free
     * text: the pick sends them as pickQuantity (the reason id) and pickSerial (the note).
     */
    var reasonId: Int
        get() = pickQuantity ?: -1
        set(value) { pickQuantity = value }
    var reasonText: String?
        get() = pickSerial
        set(value) { pickSerial = value }

    private var flagCoroutine: Boolean = false

    /**
     * Sent as the barcode argument of the pick, and null when nothing was scanned.
     */
    var pickBarcode: String? = null

    private var pickSerial: String? = null

    private var pickQuantity: Int? = null

    var allowDelete: Boolean = true
    /**
     * Equal to allowDelete, which stays false unless the caller grants deletion in the intent.
     */
    val removeAllowed: Boolean get() = allowDelete

    /** Whether the product may be removed from the order (the caller allows deleting). */
    val isEditable: Boolean
        get() = allowDelete

    /** Whether an already picked product is opened again, to review it. */
    val isReviewMode: Boolean
        get() = product.isPicked == true

    /** The scan-to-pick step while it is shown, to which scan results are routed back. */
    var resultLauncher: productscan.OrderProductDetailsFragment? = null

    /** The scan-to-pick step under the edit step, as the edit step's back press redraws it. */
    val orderDetailsFragment: app.orderdetails2.ProductInfoScreen?
        get() = resultLauncher?.let { app.orderdetails2.ProductInfoScreen(it) }

    /** Closes the current step: pops it off the back stack and makes the step under it current. */
    fun closeScreen() {
        // The pop is immediate, so updateCurrentFragment already sees the step underneath.
        supportFragmentManager.popBackStackImmediate()
        updateCurrentFragment()
    }

    /**
     * A successful pick goes through finishWithPick, which records analytics and the pick time
     * before the screen closes.
     */
    private val pickObserver: Observer<Any?> = Observer {
        hideLoading()
        finishWithPick()
    }

    private val flagObserver: Observer<Any?> = Observer {
        hideLoading()
        finish()
    }

    private val removeObserver: Observer<Any?> = Observer {
        hideLoading()
        finish()
    }

    /**
     * Only hides the loading indicator, because substituteProduct closes the screen by itself.
     */
    private val substituteObserver: Observer<Any?> = Observer {
        hideLoading()
    }

    private val errorObserver: Observer<Any?> = Observer {
        hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = OrderProductDetailsBinding.inflate(layoutInflater)
        binding = viewBinding
        this.setContentView(viewBinding.root)
        // Back closes the whole activity instead of popping shown steps, while closeScreen pops a
        // single step.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        orderId = intent.getLongExtra("tag_order_id", 0)
        val bundleId = intent.getLongExtra("tag_bundle_id", 0)
        productId = intent.getLongExtra("tag_product_id", 0)
        // Defaults to false, so removing stays off unless the launching intent allows it.
        allowDelete = intent.getBooleanExtra("tag_allow_to_delete", false)
        viewModel.errorLiveData.observe(this, errorObserver)
        viewModel.pickLiveData.observe(this, pickObserver)
        viewModel.flagLiveData.observe(this, flagObserver)
        viewModel.removeLiveData.observe(this, removeObserver)
        viewModel.substituteLiveData.observe(this, substituteObserver)
        // The same observer class handles three result streams, each with its own index.
        viewModel.orderResult.observe(this, app.picker.orders2.OrderDetailsObserver(this, 0))
        viewModel.orderProductResult.observe(this, app.picker.orders2.OrderDetailsObserver(this, 1))
        viewModel.resultData.observe(this, app.picker.orders2.OrderDetailsObserver(this, 4))

        binding?.toolbar?.setOnLeftActionClickListener { finish() }

        if (orderId != null) {
            viewModel.loadOrder(
                orderId!!,
            )
        }
        showLoading()
        viewModel.loadOrderProducts(orderId!!)
    }

    override fun onDestroy() {
        // The product-loading job is cancelled before the activity is torn down, so it does not
        // outlive the screen.
        viewModel.cancelOrderProductsJob()
        super.onDestroy()
    }

    fun onPickClick() {

        // A limit of 1 or less, or an already picked product, picks straight away. Otherwise a
        // fragment opens first. product must be assigned before this runs, or the lateinit access
        // throws.
        if (product.quantityLimit != null && product.quantityLimit!! <= 1) {
            // For example, a limit of 1 picks at once. A limit of 3 on an unpicked product opens
            // the quantity fragment. A null limit on an unpicked product also opens the fragment.
            pickProduct()
        } else if (product.isPicked == true) {
            pickProduct()
        } else {
            showFragment(
                R.id.order_product_picked,
                OrderProductDetailsFragment()
            )
        }
    }

    /**
     * The fourth argument is true only for a product not yet picked. mergedOrdersCount is null
     * when no analytics details are set.
     */
    fun pickProduct() {
        showLoading()
        viewModel.pickProduct(
            product.orderProductID,
            pickSerial,
            pickBarcode,
            product.isPicked != true,
            pickQuantity,
            amplitudeDetails?.mergedOrdersCount
        )
    }

    fun finishWithPick() {
        AmplitudeEvents.getInstance().trackOrderProductActions(AnalyticsAction.PICK, AnalyticsEvent.PRODUCT_DETAILS, product.id, amplitudeDetails)
        val shardPrefs = sharedPreferences
        val editor = shardPrefs.edit()
        // The pick time is stored as epoch milliseconds written as a string.
        editor.putString("pref_user_item_piking_last_time", System.currentTimeMillis().toString())
        editor.apply()
        val intent = Intent()
        intent.putExtra("tag_order_id", product.orderID)
        // Result 1001 with the order id. substituteProduct uses the same code and also sets
        // tag_is_substitute.
        setResult(1001, intent)
        finish()
    }




    fun flagProduct() {
        AmplitudeEvents.getInstance().trackOrderProductActions(AnalyticsAction.FLAG, AnalyticsEvent.PRODUCT_DETAILS, product.id, amplitudeDetails)
        showLoading()
        // Passes the product's current removed state along with its order product id.
        viewModel.flagProduct(product.orderProductID, product.isRemoved())

    }

    fun showRemoveDialog() {
        val message = getString(2131951705)
        io.sentry.config.a_2.m0(
            this,
            null,
            message,
            getString(2131952581),
            getString(2131951672),
            null,
            { app.delegate2.ObjectDelegate(this).confirmDelete() },
            { finish() },
            994
        )
    }

    fun substituteProduct() {
        AmplitudeEvents.getInstance().trackOrderProductActions(AnalyticsAction.SUBSTITUTE, AnalyticsEvent.PRODUCT_DETAILS, product.id, amplitudeDetails)
        val intent = Intent()
        // Carries the product and its lowest category so the caller can offer a replacement from
        // that category.
        intent.putExtra("tag_is_substitute", true)
        intent.putExtra("tag_product_id", product.id)
        intent.putExtra("tag_category_id", product.lowestCategoryID)
        intent.putExtra("tag_category_name", product.categoryName)
        intent.putExtra("tag_order_id", product.orderID)
        setResult(1001, intent)
        finish()
    }
}
