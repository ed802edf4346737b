/*
 * Shows one order product's expected quantity, reads the count the user types and either picks the
 * product or asks for confirmation. onAttach stores the host activity, which supplies the product
 * and analytics details. onCreateView builds binding from the inflated layout. onViewCreated fills
 * the views, wires the button and the keyboard done action, observes the view model and posts a
 * delayed focus task. submitQuantity parses the input and branches on whether it matches the
 * expected quantity.
 */
package app.dispatch3

import app.common.LazyViewModel

import app.util.LazyMode

import app.permission.AmplitudeEvents

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import app.click.ClickHandler
import app.delivery.ResultObserver
import app.dispatch2.DispatchLambda
import app.orders.manualreason.ViewModelOwnerLambda
import app.ui.support.ViewUtils

import app.dialogs.BottomSheetCallback

import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import eu.garlatra.picker.view.customVews.CustomOrderProductDetailsInfoPart

import app.binding.ViewBinder
import app.images.ImageLoader
import app.providers.OrderDetailsViewModel

import java.util.Locale

class OrderProductDetailsFragment : BaseFragment() {
    /**
     * Views are read as first for the button, third for the info part, fourth for the quantity
     * input and fifth for the title. The field is null before onCreateView and after onDestroy, so
     * every binding!! depends on that window.
     */
    var binding: LazyViewModel? = null
    /**
     * Set in onAttach; the cast there throws ClassCastException if the host is any other activity.
     */
    var detailsActivity: OrderProductDetailsActivity? = null
    /**
     * Last value parsed by submitQuantity; 0 for empty or unparsable input.
     */
    var quantity: Int = 0
    val viewModel: LazyViewModel
    val observer: ResultObserver

    init {
        val ownerProducer = OrderDetailsViewModel(17, this)
        val owner = io.sentry.config.a_2.g0(LazyMode.NONE, OrderDetailsViewModel(18, ownerProducer))
        viewModel = ImageLoader.lazyViewModel(this, QuantityViewModel::class, ViewModelOwnerLambda(2, owner), ViewModelOwnerLambda(3, owner), DispatchLambda(this, 14, owner))
        // A single observer instance is created per fragment and passed to observe each time a
        // view is created.
        observer = ResultObserver(8, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Binding is released only here, so between onDestroyView and onDestroy it still holds the
        // old views.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        detailsActivity = context as OrderProductDetailsActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parent = inflater.inflate(2131558523, container, false)
        // i tracks the ID currently being looked up, so the exception names the first missing
        // view. For example, if the button exists but the info part does not, i is 2131362187 when
        // the checks stop.
        var i = 2131362065
        val button = ViewBinder.findChildView(parent, 2131362065) as Button?
        if (button != null) {
            i = 2131362187
            val part = ViewBinder.findChildView(parent, 2131362187) as CustomOrderProductDetailsInfoPart?
            if (part != null) {
                i = 2131362441
                val text = ViewBinder.findChildView(parent, 2131362441) as EditText?
                if (text != null) {
                    i = 2131362532
                    val view = ViewBinder.findChildView(parent, 2131362532) as TextView?
                    if (view != null) {
                        // The root must be a LinearLayout; any other root type throws
                        // ClassCastException.
                        val layout = parent as LinearLayout
                        binding = LazyViewModel(layout, button, part, text, view, 7)
                        return layout
                    }
                }
            }
        }
        val resourceName = parent.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val infoBinding = binding!!
        val product: OrderProduct? = detailsActivity?.product
        val details: AmplitudeOrderDetails? = detailsActivity?.amplitudeDetails
        (infoBinding.third as CustomOrderProductDetailsInfoPart).bind(product, details)
        val titleBinding = binding!!
        val title = titleBinding.fifth as TextView
        val expectedQuantity = detailsActivity?.product?.quantity
        val locale = Locale.US
        val string = title.context.getString(2131952546)
        // The expected quantity is passed as text; if the product or its quantity is null,
        // toString yields the word null.
        title.text = String.format(locale, string, expectedQuantity.toString())
        val hintBinding = binding!!
        val hintText = detailsActivity?.product?.quantity.toString()
        (hintBinding.fourth as EditText).hint = hintText
        val inputBinding = binding!!
        (inputBinding.fourth as EditText).inputType = 2
        val buttonBinding = binding!!
        val clickHandler = ClickHandler(14, this)
        (buttonBinding.first as Button).setOnClickListener(clickHandler)
        val editorBinding = binding!!
        // Kind 0 calls submitQuantity when the done action fires.
        val editorListener = EditorActionListener(0, this)
        (editorBinding.fourth as EditText).setOnEditorActionListener(editorListener)
        val quantityViewModel = viewModel.value as QuantityViewModel
        val viewLifecycleOwner = getViewLifecycleOwner()
        // Observing with the view's lifecycle owner ends delivery when that view is destroyed, so
        // the shared observer does not stay attached across view recreations.
        quantityViewModel.result.observe(viewLifecycleOwner, observer)
        val viewsBinding = binding!!
        val views = arrayOf<View>()
        ViewUtils.prepare(viewsBinding.first as Button, *views)
        requireBaseActivity().hideLoading()
        // After 300 ms, TaskRunnable kind 0 reads binding at that moment and posts a focus request
        // to the quantity input.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(0, this), 300L)
    }

    /**
     * Runs on the keyboard done action and stores the parsed value in quantity before deciding.
     */
    fun submitQuantity() {
        val inputBinding = binding!!
        val text: CharSequence = (inputBinding.fourth as EditText).text
        // Empty input counts as 0; text that is not a valid Int, such as a number too large,
        // also counts as 0.
        var parseInt = if (text.length > 0) {
            val textBinding = binding!!
            (textBinding.fourth as EditText).text.toString().toIntOrNull() ?: 0
        } else 0
        quantity = parseInt
        val ranges = AmplitudeEvents.analytics
        ranges.refresh()
        ranges.refresh()
        val orderProductId = detailsActivity?.product?.orderProductID
        // The event is sent with Success before the quantity is checked, so it is sent for zero or
        // empty input too.
        AmplitudeEvents.trackQuantityPage(detailsActivity?.amplitudeDetails, orderProductId, "Success")
        // A value of 0 or less, including empty or unparsable input, only shows a snackbar.
        if (quantity <= 0) {
            requireBaseActivity().showSnackbar(getString(2131951707))
        } else {
            val product = detailsActivity?.product
            val entered = quantity
            val expected = product?.quantity
            // A matching quantity picks the product; any other shows a dialog.
            if (expected == null || entered != expected.toInt()) {
                val baseActivity = requireBaseActivity()
                val string = getString(2131951709)
                val firstLabel = getString(2131952577)
                val secondLabel = getString(2131951672)
                // A BottomSheetCallback of kind 1 holding this fragment is passed to the sheet
                // along with the message and both labels.
                io.sentry.config.a_2.m0(baseActivity, null, string, firstLabel, secondLabel, null, BottomSheetCallback(1, this), null, 1506)
            } else {
                detailsActivity?.pickProduct()
            }
        }
    }
}
