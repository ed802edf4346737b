/*
 * Shows a manual reason screen for an order product, with a text input that needs at least six
 * characters. The view model is resolved lazily, and the layout is inflated and bound by hand in
 * onCreateView. onViewCreated then observes the view model's live data, sends an analytics event,
 * binds product info from the host activity, and fetches reasons only while the list is empty. The
 * host is captured in onAttach and must be an OrderProductDetailsActivity.
 */
package app.orders.manualreason

import app.permission.AmplitudeEvents
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import binding.OrderProductDetailsBinding
import app.click.ClickHandler
import coroutines.CoroutineLauncher
import coroutines.IoDispatchers
import app.delivery.ResultObserver
import dispatch.DispatchLambda
import eu.garlatra.domain.models.ManualReason
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import eu.garlatra.picker.view.customVews.CustomInfoView
import eu.garlatra.picker.view.customVews.CustomOrderProductDetailsInfoPart
import eu.garlatra.picker.view.customVews.CustomTagItemsFlow
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import factories.FactoryProducerLambda
import imaging.ImageLoader
import org.json.JSONException
import org.json.JSONObject
import producers.OrderDetailsViewModel
import app.remote2.FetchAllCoroutine
import app.ui.support.ViewUtils
import viewmodel.LazyViewModel
import views.ViewLookup

class ManualReasonFragment : AmplitudeOrderDetailsContinuation() {
    @JvmField
    var binding: OrderProductDetailsBinding? = null
    /**
     * Set in onAttach and read with safe calls in onViewCreated, so a null here becomes null
     * values in the JSON and in the bind call.
     */
    @JvmField
    var activity: OrderProductDetailsActivity? = null
    @JvmField
    var selectedReasonName: String? = null
    @JvmField
    val viewModelDelegate: LazyViewModel

    init {
        // view model resolved lazily from an owner that is itself created lazily
        val ownerProducer = OrderDetailsViewModel(12, this)
        // With NONE the lazy does no locking, so it must first be read on one thread; both lambdas
        // share it, so store and extras come from the same owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, OrderDetailsViewModel(13, ownerProducer))
        viewModelDelegate = ImageLoader.createViewModelLazy(
            this,
            ManualReasonViewModel::class,
            ViewModelOwnerLambda(0, owner),
            ViewModelOwnerLambda(1, owner),
            FactoryProducerLambda(this, 12, owner),
        )
    }

    /**
     * This is a fragment field rather than a view field, so its contents outlive view recreation
     * and decide whether onViewCreated fetches again.
     */
    @JvmField
    val reasons = ArrayList<ManualReason>()
    @JvmField
    val reasonsObserver = ResultObserver(7, this)

    /**
     * Matches by name, else falls back to the first entry: with [A, B], the name "B" gives B and
     * "C" gives A. An empty list makes reasons[0] throw IndexOutOfBoundsException.
     */
    val selectedReason: ManualReason
        get() = reasons.firstOrNull { r -> r.name == selectedReasonName }
            ?: reasons[0]

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to any other host.
        activity = context as OrderProductDetailsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.manual_reason, container, false)
        // missingId is updated before each lookup, so when a lookup returns null the exception
        // below names the first missing view.
        var missingId = 2131361887
        val button = ViewLookup.findChildViewById(root, 2131361887) as Button?
        if (button != null) {
            missingId = 2131362170
            val infoView = ViewLookup.findChildViewById(root, 2131362170) as CustomInfoView?
            if (infoView != null) {
                missingId = 2131362179
                val textInput = ViewLookup.findChildViewById(root, 2131362179) as CustomTextInputEditText?
                if (textInput != null) {
                    missingId = 2131362186
                    val infoPart =
                        ViewLookup.findChildViewById(root, 2131362186) as CustomOrderProductDetailsInfoPart?
                    if (infoPart != null) {
                        missingId = 2131362733
                        val layout = ViewLookup.findChildViewById(root, 2131362733) as LinearLayout?
                        if (layout != null) {
                            val rootLayout = root as LinearLayout
                            missingId = 2131362980
                            // The ScrollView must exist, but it is not kept in the binding.
                            if ((ViewLookup.findChildViewById(root, 2131362980) as ScrollView?) != null) {
                                missingId = 2131363071
                                val tagFlow = ViewLookup.findChildViewById(root, 2131363071) as CustomTagItemsFlow?
                                if (tagFlow != null) {
                                    binding = OrderProductDetailsBinding(
                                        rootLayout, button, infoView, textInput, infoPart, layout, tagFlow, 6
                                    )
                                    return rootLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and each new view
        // starts its own observation.
        viewModelDelegate.value.liveData.observe(viewLifecycleOwner, reasonsObserver)

        AmplitudeEvents.instance.identifyUser()
        val orderProductID = activity?.product?.orderProductID
        val details = activity?.amplitudeDetails
        // With a null value, org.json put leaves the key out instead of failing; a JSONException
        // is only printed, and the event is still sent.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("OrderProductID", orderProductID)
            jsonObject.put("NumberOfOrders", details?.mergedOrdersCount)
            AmplitudeEvents.addOrderDetails(jsonObject, details)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AmplitudeEvents.sendEvent(jsonObject, "Barcode Doesn't Scan")

        (binding!!.productInfoPart as CustomOrderProductDetailsInfoPart)
            .bind(activity?.product, activity?.amplitudeDetails)

        // Shows loading and then fetches on an IO scope only while no reasons are held, handing
        // the result to onLoaded, which wraps the view model.
        if (reasons.size == 0) {
            loadingHost().showLoading()
            val viewModel = viewModelDelegate.value
            val onLoaded = DispatchLambda(20, viewModel)
            val repository = viewModel.repository
            CoroutineLauncher.launch(
                CoroutineLauncher.createScope(IoDispatchers.io),
                null,
                null,
                FetchAllCoroutine(repository, onLoaded, null),
                3
            )
        }
        val textInput = binding!!.textInput as CustomTextInputEditText
        textInput.validationTextError = getString(R.string.op_err_code__less_then_6_chars)
        textInput.minLength = 6
        (binding!!.button as Button).setOnClickListener(ClickHandler(13, this))
        ViewUtils.applyTouchFeedback(binding!!.button as Button)
    }
}
