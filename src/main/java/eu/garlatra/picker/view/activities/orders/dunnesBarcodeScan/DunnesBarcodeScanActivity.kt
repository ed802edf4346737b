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
import app.remote2.ChangeBarcodeStatusCoroutine
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.domain.models.BarcodeCard
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.R
import eu.garlatra.picker.databinding.ActivityDunnesBarcodeScanBinding
import util.readList
import java.util.ArrayList

@AndroidEntryPoint
class DunnesBarcodeScanActivity : BaseActivity() {

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private var binding: ActivityDunnesBarcodeScanBinding? = null
    private var orderList: ArrayList<Long>? = ArrayList()
    private var scanCount = 1


    private var order: Order? = null
    private var orderId: Long = 0
    private val viewModel: ChangeBarcodeStatusCoroutine by viewModels()
    private val list: ArrayList<BarcodeCard> = arrayListOf()
    private var count = 0
    private var isScanning = true

    private var barcodeCard: BarcodeCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDunnesBarcodeScanBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Registered in onCreate, as the Activity Result API requires. RESULT_OK from the scanner
        // is passed on to this screen's caller and closes this screen. Any other result leaves
        // this screen open.
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    finish()
                }
            }

        // Back always reports RESULT_CANCELED, so the caller can tell it apart from a completed
        // scan.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })

        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );


        viewModel.loading.observe(this, loadingObserver)
        viewModel.error.observe(this, errorObserver)
        binding?.carousel?.registerLifecycle(lifecycle)

        // Missing extras default to order id 0 and an opened count of 1.
        orderId = intent.getLongExtra("tag_order_id", 0L)
        orderList = intent.readList("tag_order_ids")
        scanCount = getIntent().getIntExtra("tag_barcode_page_opened_count", 1)
        viewModel.observeOrder(orderId)

        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)
        binding?.btnStart?.setOnClickListener {


            resultLauncher!!.launch(
                Intent(this, BarcodeScannerActivity::class.java).apply {
                    putExtra("tag_order_id", orderId)
                    // An empty list is sent when orderList is null, so the scanner always receives
                    // this extra.
                    putExtra("tag_order_ids", orderList ?: ArrayList(emptyList()))
                }
            )

        }

    }

    private val loadingObserver = Observer<Boolean> { isLoading ->

        if (isLoading) showLoading() else hideLoading()

    }

    /**
     * Null, empty or whitespace-only messages are ignored.
     */
    private val errorObserver = Observer<String> { errorMessage ->

        if (errorMessage != null && errorMessage.trim()
                .isNotEmpty()
        ) showSnackbar(errorMessage)

    }

    fun bindCardStatus(
        containerForScan: View,
        containerStatus: View,
        statusText: TextView,
        card: BarcodeCard,
        count: Int
    ) {

        var resolvedColor = getColor(R.color.color_top_banner_gray)
        var icon = getDrawable(R.drawable.ic_pending)

        // count 0 shows the scan container, 1 shows "processing" and 2 shows "scan successful".
        // Any other value leaves visibility as it was but still applies the gray colour and
        // pending icon.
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
        // The check is true when order is null, barcodeCards is null, or no card has status 0;
        // each of these enables "back to order details". Only a pending card (status 0) disables
        // the button.
        if (order?.barcodeCards?.none { it.status == 0 } != false) {
            (binding?.btnStart as? Button)?.isEnabled = true
            (binding?.btnStart as? Button)?.text = getString(R.string.back_to_order_details)
        }else{
            (binding?.btnStart as? Button)?.isEnabled = false
            (binding?.btnStart as? Button)?.text = getString(R.string.scan_barcode)

        }
    }

    fun submitBarcode(orderProductId: Int, quantity: Int?, alternativeId: Long, barcode: String, index: Int) {


        // loadingObserver hides this again when loading emits false.
        showLoading()
        viewModel.changeBarcodeStatus(orderProductId, quantity, alternativeId, barcode, index)
    }

}
