/*
 * Shows one order's special request and delivery instruction, taken from intent extras, and
 * reports a result to the screen that opened it. onCreate reads the extras, hides the views that
 * have nothing to show, and wires the toolbar and the done button. Three ways close the screen: a
 * back press, the done button, and a success from the view model once the request is marked seen.
 * The back press and the server success build the same result. It is RESULT_OK with "tag_order_id"
 * only when orderId is among the passed orderIds, and code 0 otherwise.
 */
package eu.garlatra.picker.view.activities.orders.consumerRequest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.setSpannableText
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.picker.R
import extensions.getSerializableArrayList
import fonts.typeface
import layouts.OrderProductDetailsBinding
import requests.ConsumerRequestViewModel
import views.setVisibility
import java.util.ArrayList

@AndroidEntryPoint
class ConsumerRequestActivity : BaseActivity() {
    /**
     * Defaults to 0 when the intent has no "tag_order_id" extra.
     */
    var orderId: Long = 0L
    private var specialRequest: String? = null
    private var deliveryInstruction: String? = null
    private var binding: OrderProductDetailsBinding? = null
    val viewModelLazy = viewModels<ConsumerRequestViewModel>()
    private val viewModel by viewModelLazy
    private var orderTitle: String? = null
    private var consumerName: String? = null
    private var consumerPhone: String? = null
    private var isSpecialChecked = false
    /**
     * Ids of the orders passed by the caller; a back press returns RESULT_OK only if orderId is
     * one of them.
     */
    private var orderIds = ArrayList<Long>()

    companion object {
        // Equals Activity.RESULT_CANCELED, so the caller sees a close without an order id as a
        // cancel.
        val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderProductDetailsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                var resIntent = Intent()
                // Example: orderIds [5, 7] and orderId 7 give RESULT_OK with order id 7; orderId 9
                // gives code 0 with an empty intent.
                if (orderIds.contains(orderId)) {
                    resIntent.putExtra("tag_order_id", orderId)
                    setResult(RESULT_OK, resIntent)
                } else {
                    setResult(DEFAULT_CODE, resIntent)
                }
                finish()
            }
        })

        orderId = intent.getLongExtra("tag_order_id", 0)
        specialRequest = intent.getStringExtra("tag_special_request")
        deliveryInstruction = intent.getStringExtra("tag_delivery_instruction")
        orderTitle = intent.getStringExtra("tag_order_title")
        consumerName = intent.getStringExtra("tag_consumer_name")
        consumerPhone = intent.getStringExtra("tag_consumer_phone")
        isSpecialChecked = intent.getBooleanExtra("tag_special_checked", false)
        orderIds = intent.getSerializableArrayList("tag_order_ids")

        // Label and text are hidden together when the instruction is null or empty.
        if (deliveryInstruction.isNullOrEmpty()) {
            binding?.deliveryInstructionText?.visibility = View.GONE
            binding?.deliveryInstructionLabel?.visibility = View.GONE
        }
        // A request already marked seen needs no done button.
        if (isSpecialChecked) {
            binding?.doneButton?.visibility = View.GONE
        }

        // Only a null extra skips this; an empty request still shows the label with nothing after
        // it.
        if (specialRequest != null) {
            binding?.specialRequestText?.setSpannableText(
                getString(R.string.str_special_request) + " " + specialRequest,
                getString(R.string.str_special_request),
                typeface(R.font.bold, this),
                typeface(R.font.regular, this),
                ForegroundColorSpan(getColor(R.color.colorNavyBlue))
            )
        }

        // An empty instruction is still set here, but its views were hidden above.
        deliveryInstruction?.let { binding?.deliveryInstructionText?.text = it }

        binding?.toolbar?.setAlphaNumber(orderId)
        binding?.toolbar?.setTitle(orderTitle)
        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)

        binding?.toolbar?.apply { orderId = 0L; itemList = orderIds }

        // This listener stays only when isSpecialChecked is true; otherwise the ClickHandler set
        // just below replaces it, since a view keeps one click listener.
        binding?.doneButton?.setOnClickListener {
            var resIntent = Intent()
            resIntent.putExtra("tag_order_id", orderId)
            resIntent.putExtra("tag_bundle_id", -1)
            setResult(Activity.RESULT_OK, resIntent)
            finish()
        }

        // An unseen request is reported as seen with the done button; once the server has it, the
        // screen closes as on a back press.
        if (!isSpecialChecked) binding?.doneButton?.setOnClickListener(app.click.ClickHandler(21, this))
        // Loading is hidden before anything else. On success, setting backCallback to true routes
        // the close through the observer below, so it yields the same result as a back press.
        viewModel.liveData.observe(this) { result ->
            hideLoading()
            if (result.status == eu.garlatra.domain.models.Status.SUCCESS) viewModel.backCallback.value = true
            else handleError(result.code, result.message)
        }

        // Checks isBack == true, so null and false leave the screen open.
        viewModel.backCallback.observe(this, { isBack ->
            if (isBack == true) {
                var resIntent = Intent()
                if (orderIds.contains(orderId)) {
                    resIntent.putExtra("tag_order_id", orderId)
                    setResult(RESULT_OK, resIntent)
                } else {
                    setResult(DEFAULT_CODE, resIntent)
                }
                finish()
            }
        })

        binding?.doneButton.setVisibility(true)
    }
}
