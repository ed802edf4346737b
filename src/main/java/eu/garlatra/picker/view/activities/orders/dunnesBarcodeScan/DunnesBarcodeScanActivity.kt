/*
 * Shows an order's barcode cards and lets the picker start a barcode scan for that order. onCreate
 * reads the order id, the order id list and the opened-page count from the intent. It registers
 * observers on the view model's loading, error, products and order data, then asks the view model
 * to observe the order. The start button opens BarcodeScannerActivity through a result launcher; a
 * RESULT_OK from it closes this screen with RESULT_OK too, while back closes it as cancelled. Card
 * status changes go through submitBarcode to the view model, and the status observer reads the
 * card and views stored in this activity's public fields.
 */
package eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.orders.barcode.DunnesBarcodeScanObserver
import app.orders.barcode.OrderViewModel
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.domain.models.BarcodeCard
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import app.orders2.OrderListAdapter2
import eu.garlatra.picker.R
import eu.garlatra.picker.databinding.ActivityDunnesBarcodeScanBinding
import util.readList
import java.util.ArrayList

@AndroidEntryPoint
class DunnesBarcodeScanActivity : BaseActivity() {

    /**
     * Registered in onCreate; the start button and scanLauncher depend on it, so neither works
     * before onCreate.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private var binding: ActivityDunnesBarcodeScanBinding? = null
    /**
     * Replaced in onCreate by the intent's list, which may be null; orderIds and the scan launch
     * both fall back to an empty list.
     */
    private var orderList: ArrayList<Long>? = ArrayList()
    /**
     * Overwritten in onCreate from tag_barcode_page_opened_count, which also defaults to 1.
     */
    private var scanCount = 1


    var order: Order? = null
    var orderId: Long = 0
    private val viewModel: OrderViewModel by viewModels()
    private val list: ArrayList<BarcodeCard> = arrayListOf()
    private var count = 0
    private var isScanning = true

    var barcodeCard: BarcodeCard? = null

    // Set by the card action listeners before a status request; the status observer reads them
    // when the response arrives.
    var isConfirmAction = false
    var cardOne: View? = null
    var cardTwo: View? = null
    var statusText: TextView? = null
    var barcodeStatus = 0

    // Filled by the order observer: the order's products and the carousel's card items.
    val cardList: ArrayList<OrderProduct> = arrayListOf()
    var adapter: OrderListAdapter2? = null
    val orderIdsList: ArrayList<Any> = arrayListOf()

    val viewBinding: ActivityDunnesBarcodeScanBinding?
        get() = binding

    // The names the click handlers use for the opened-page count, the order ids and the launcher.
    val barcodePageOpenedCount: Int
        get() = scanCount

    /**
     * When orderList is null this returns a new empty list on each call, so anything added to it
     * is not kept.
     */
    val orderIds: ArrayList<Long>
        get() = orderList ?: ArrayList()

    val scanLauncher: ActivityResultLauncher<Intent>?
        get() = resultLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDunnesBarcodeScanBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // On RESULT_OK from the scanner this screen also returns RESULT_OK and finishes, so its
        // caller sees the success; any other result leaves this screen open.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                }
            }

        // Back always finishes with RESULT_CANCELED, from the system button or the toolbar, since
        // the toolbar is wired to the same dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })

        // FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );


        // The observer properties are initialised at construction, before onCreate runs, so they
        // are already set here.
        viewModel.loading.observe(this, loadingObserver)
        viewModel.error.observe(this, errorObserver)
        // The same observer class handles products and the order, told apart by its second
        // argument.
        viewModel.productsLiveData.observe(this, DunnesBarcodeScanObserver(this, 0))
        viewModel.orderLiveData.observe(this, DunnesBarcodeScanObserver(this, 1))
        binding?.carousel?.registerLifecycle(lifecycle)

        // The order id defaults to 0 when the extra is missing; observeOrder runs after the
        // observers are registered, so they receive its first values.
        orderId = intent.getLongExtra("tag_order_id", 0L)
        orderList = intent.readList("tag_order_ids")
        scanCount = getIntent().getIntExtra("tag_barcode_page_opened_count", 1)
        viewModel.observeOrder(orderId)

        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)
        binding?.btnStart?.setOnClickListener {


            // The launcher is registered earlier in onCreate, so it is set before any click
            // arrives; a null id list is sent as an empty list.
            resultLauncher!!.launch(
                Intent(this, BarcodeScannerActivity::class.java).apply {
                    putExtra("tag_order_id", orderId)
                    putExtra("tag_order_ids", orderList ?: ArrayList<Long>(emptyList()))
                }
            )

        }

    }

    private val loadingObserver = Observer<Boolean> { isLoading ->

        if (isLoading) showLoading() else hideLoading()

    }

    /**
     * Null, empty or whitespace-only messages show nothing.
     */
    private val errorObserver = Observer<String> { errorMessage ->

        if (errorMessage != null && errorMessage.trim()
                .isNotEmpty()
        ) showSnackbar(errorMessage)

    }

    /**
     * Count 0 shows the scan container and hides the status one. Count 1 shows the status with the
     * processing text, the checked icon and gray. Count 2 shows the success text, the pending icon
     * and green. For any other count, visibility and text stay as they were. The icon and colour
     * are applied last in every case, so count 0 still leaves the text gray with the pending icon.
     */
    fun bindCardStatus(
        containerForScan: View,
        containerStatus: View,
        statusText: TextView,
        card: BarcodeCard,
        count: Int
    ) {

        // Defaults for counts with no branch below.
        var resolvedColor = getColor(R.color.color_top_banner_gray)
        var icon = getDrawable(R.drawable.ic_pending)

        if (count == 0) {
            containerForScan.visibility = View.VISIBLE
            containerStatus.visibility = View.GONE
        } else {
            when (count) {
                1 -> {
                    containerForScan.visibility = View.GONE
                    containerStatus.visibility = View.VISIBLE

                    statusText.text = getString(R.string.processing)
                    resolvedColor = getColor(
                        if (card.type == 1) R.color.color_top_banner_gray
                        else R.color.color_top_banner_gray
                    )
                    icon = getDrawable(R.drawable.ic_checked)
                }

                2 -> {
                    containerForScan.visibility = View.GONE
                    containerStatus.visibility = View.VISIBLE

                    resolvedColor = getColor(R.color.green)
                    statusText.text = getString(R.string.scan_successful)
                    icon = getDrawable(R.drawable.ic_pending)
                }
            }
        }

        statusText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        statusText.setTextColor(resolvedColor)
    }

    @SuppressLint("SetTextI18n")
    fun updateActionButton() {
        // True when the order or its card list is null or no card has status 0; the button is then
        // enabled to go back. Example: statuses 1 and 2 enable it, while one card with status 0
        // disables it and shows the scan text.
        if (order?.barcodeCards?.none { it.status == 0 } != false) {
            (binding?.btnStart as? Button)?.isEnabled = true
            (binding?.btnStart as? Button)?.text = getString(R.string.back_to_order_details)
        }else{
            (binding?.btnStart as? Button)?.isEnabled = false
            (binding?.btnStart as? Button)?.text = getString(R.string.scan_barcode)

        }
    }

    fun submitBarcode(orderProductId: Int, quantity: Int?, alternativeId: Long, barcode: String, index: Int) {


        // loadingObserver hides the loading view only when the view model posts false.
        showLoading()
        viewModel.changeBarcodeStatus(orderProductId, quantity, alternativeId, barcode, index)
    }

    /** Sends the new status of a barcode card; the status observer shows the result. */
    fun updateBarcodeStatus(status: Int, cardId: Int?, orderId: Long, barcode: String, type: Int) {
        // Passes type, cardId, orderId, barcode and status as submitBarcode's first to fifth
        // arguments, in that order.
        submitBarcode(type, cardId, orderId, barcode, status)
    }

    /** Reports a problem with a card's barcode (status 2), once the user confirmed it. */
    fun markBarcodeProblem(confirmLayout: View, afterActionLayout: View, afterActionLabel: TextView, card: BarcodeCard?) {
        // A null card returns before any field changes, so no request is sent.
        if (card == null) return
        // Set before the request so the status observer finds this card's views when the response
        // arrives.
        cardOne = confirmLayout
        cardTwo = afterActionLayout
        statusText = afterActionLabel
        barcodeCard = card
        barcodeStatus = 2
        updateBarcodeStatus(2, card.id, orderId, card.barcode, card.type)
    }

    /** Shows the product at [index] of the product list. */
    fun switchProduct(index: Int) {
        binding?.productList?.scrollToPosition(index)
    }

    fun showError(code: Int?, message: String?) {
        // A missing code is passed on as 0.
        handleError(code ?: 0, message)
    }

}
