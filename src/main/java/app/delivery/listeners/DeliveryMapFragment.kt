/*
 * Shows one order of a delivery bundle on a screen hosted by DeliveryActivity: order details, a
 * marker at the consumer's location and, after rerouting, the route order of the bundle.
 * onCreateView inflates the layout and wraps its required child views in a binding. onViewCreated
 * wires observers, click listeners and a result launcher, then either calls finishDelivery at
 * once, when the bundle's rerouting flag reads "true", or asks the view model to run step2 for the
 * bundle. finishDelivery closes the activity when it holds no current order and otherwise binds
 * the details. Binding the details requests the map, so onMapReady runs only after currentOrder is
 * set. Flags and ids are kept as strings under fixed keys, read and written through b_2.b.
 */
package app.delivery.listeners

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Z_2
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import app.core.ViewAccessibility
import formatting.PriceFormatter
import app.ui.layouts.FragmentDeliveryBinding
import app.chat2.EventObserver
import app.permission.AmplitudeEvents
import effects.ViewEffects
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity

class DeliveryMapFragment : BaseFragment(), OnMapReadyCallback {
    /**
     * The viewModels delegate scopes this to the fragment, so it outlives each view and lasts
     * until the fragment is destroyed.
     */
    val viewModel by viewModels<OrderActions>()
    /**
     * Non-null only between onCreateView and onDestroyView; any binding!! access outside that
     * window throws.
     */
    private var binding: FragmentDeliveryBinding? = null
    var deliveryActivity: DeliveryActivity? = null
    /**
     * Set in onMapReady and kept for all later map callbacks.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Assigned at the start of bindOrderDetails; onMapReady reads it, and the map is requested
     * only after that assignment.
     */
    lateinit var currentOrder: Order
    var resultLauncher: g.c_2<Intent>? = null

    /**
     * The integer passed with the fragment tells the two DeliveryObserver instances apart: this
     * one observes mapData, and the one with 1 observes orderData.
     */
    private val mapObserver = DeliveryObserver(this, 0)

    val routeObserver = EventObserver(1)

    private val orderObserver = DeliveryObserver(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delivery, container, false)

        // Fails with the resource name of the first required child view that is missing
        fun <T : View> findRequired(id: Int): T =
            gc.a_2.l(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnOrderStatusDelivery =
            findRequired<Button>(R.id.btnOrderStatusDelivery)
        val btnOrderContinueLater =
            findRequired<Button>(R.id.btnOrderContinueLater)
        val btnCallConsumerDelivery =
            findRequired<Button>(R.id.btnCallConsumerDelivery)
        val layBellDelivery =
            findRequired<LinearLayout>(R.id.layBellDelivery)
        val layAlcoholContainsDelivery =
            findRequired<LinearLayout>(R.id.layAlcoholContainsDelivery)
        val tvryLeftRightPriceDelivery =
            findRequired<TextView>(R.id.tvryLeftRightPriceDelivery)
        val tvryLeftRightPriceItemsDelivery =
            findRequired<TextView>(R.id.tvryLeftRightPriceItemsDelivery)
        val tvryDeliveryInstructionDelivery =
            findRequired<TextView>(R.id.tvryDeliveryInstructionDelivery)
        val tvryOrderInstructionsDelivery =
            findRequired<TextView>(R.id.tvryOrderInstructionsDelivery)
        val tvryConsumerNameDelivery =
            findRequired<TextView>(R.id.tvryConsumerNameDelivery)
        val tvryConsumerAddressDelivery =
            findRequired<TextView>(R.id.tvryConsumerAddressDelivery)
        val imgHeaderChat =
            findRequired<FrameLayout>(R.id.imgHeaderChat)
        val containerChatAnswers =
            findRequired<RelativeLayout>(R.id.containerChatAnswers)
        // Only checked for presence; the view it returns is not passed to the binding.
        findRequired<LinearLayout>(R.id.layAdjusterTipsDelivery)
        val layRLimitedOrDebitOrder =
            findRequired<LinearLayout>(R.id.layRLimitedOrDebitOrder)
        val linDebitAmountContainer =
            findRequired<LinearLayout>(R.id.linDebitAmountContainer)
        val linOtherCustomerDebitAmountContainer = findRequired<LinearLayout>(
            R.id.linOtherCustomerDebitAmountContainer
        )
        val linOtherCustomerOAmountContainer = findRequired<LinearLayout>(
            R.id.linOtherCustomerOAmountContainer
        )
        // The root is cast to LinearLayout, so the layout's top-level element must be one; the
        // binding receives the views in this argument order.
        binding = FragmentDeliveryBinding(
            view as LinearLayout, btnOrderStatusDelivery,
            btnOrderContinueLater,
            btnCallConsumerDelivery, layBellDelivery,
            layAlcoholContainsDelivery, tvryLeftRightPriceDelivery,
            tvryLeftRightPriceItemsDelivery, tvryDeliveryInstructionDelivery,
            tvryOrderInstructionsDelivery, tvryConsumerNameDelivery,
            tvryConsumerAddressDelivery, imgHeaderChat, containerChatAnswers,
            layRLimitedOrDebitOrder, linDebitAmountContainer,
            linOtherCustomerDebitAmountContainer, linOtherCustomerOAmountContainer
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means no views are held once the view hierarchy is gone;
        // onDestroy, which runs later, clears it again.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is another activity; requireActivity
        // throws when the fragment is detached, so the result is never null.
        deliveryActivity = requireActivity() as DeliveryActivity?
        viewModel.routeEvent.observe(viewLifecycleOwner, routeObserver)
        viewModel.orderData.observe(viewLifecycleOwner, orderObserver)
        viewModel.mapData.observe(viewLifecycleOwner, mapObserver)
        // Each of the four controls gets its own DeliveryClickListener, distinguished by an index
        // from 0 to 3.
        binding!!.btnOrderStatusDelivery.setOnClickListener(DeliveryClickListener(this,0))
        binding!!.btnOrderContinueLater.setOnClickListener(DeliveryClickListener(this,1))

        binding!!.btnCallConsumerDelivery.setOnClickListener(DeliveryClickListener(this,2))
        binding!!.tvConsumerAddress.setOnClickListener(DeliveryClickListener(this,3))

        ViewEffects
            .applyTouchEffect(binding!!.btnOrderStatusDelivery, binding!!.btnOrderContinueLater,
                binding!!.btnCallConsumerDelivery, binding!!.tvConsumerAddress)
        // registerForActivityResult must run before the fragment reaches STARTED, which
        // onViewCreated satisfies; the callback ignores the result.
        resultLauncher = registerForActivityResult(Z_2(3)) { }
        val refer_from1 = deliveryActivity?.bundleId
        val appImagePrefs_refer_from1 = b_2.b
        // The key ends with the bundle id as text, so a null id gives the suffix "null". toBoolean
        // is true only for "true" in any letter case, so a missing value, read as the default
        // "false", leads to step2.
        if (appImagePrefs_refer_from1.getString("bundle_rerouting_done_" + refer_from1.toString(), "false").toBoolean()) {
            finishDelivery()
        } else {
            viewModel.step2(deliveryActivity?.bundleId)
        }
    }

    fun bindOrderDetails() {
        // The !! throws if the activity has no current order; finishDelivery calls this only after
        // checking that it is not null.
        currentOrder = deliveryActivity?.currentOrder!!
        deliveryActivity?.let {
            val bundleId = it.bundleId
            val orderId = it.currentOrderId
            val sharedPrefs = b_2.b
            // Both ids are stored as strings; finishDelivery writes empty strings under the same
            // keys when there is no current order.
            sharedPrefs.edit().putString(
                    "app_bg_state_order_delivery_bundle_id", bundleId.toString()).apply()
            val sharedPref = b_2.b
            sharedPref.edit().putString(
                "app_bg_state_order_delivery_order_id", orderId.toString()).apply()
        }
        deliveryActivity?.let { it.updateToolbar(null, currentOrder.orderTitle) }

        PriceFormatter.setFormattedText(R.string.pick, binding!!.tvEstimatedDistance, currentOrder.estimatedDistance)

         // The deliver-by text is read under "order_deliver_by" plus the order id; when nothing is
         // stored, the view shows an empty string.
         b_2.b.getString(
                    "order_deliver_by" + currentOrder.orderID, "")
             .toString().also { binding!!.tvDeliverBy.text = it }
        PriceFormatter.setFormattedText(R.string.consumer_name, binding!!.btnCallConsumerDelivery, currentOrder.consumerName)
        ViewAccessibility.setTextWithIcon(binding!!.btnCallConsumerDelivery, binding!!.btnCallConsumerDelivery.text.toString(),
            R.drawable.ic_user_necktie, resources.getDimensionPixelOffset(R.dimen.default_margin),
            resources.getDimensionPixelOffset(R.dimen.default_margin))
        binding!!.tvConsumerAddress.text = currentOrder.deliveryAddress
        // The bag section is hidden for process types 2 and 3 and when includeBag is true, and
        // shown otherwise, even when both fields are null. Example: type 1 with includeBag false
        // shows it, while type 3 hides it whatever includeBag holds.
        if (currentOrder.orderProcessType != null && currentOrder.orderProcessType == 2) {
            binding!!.layBagInfo.visibility = View.GONE
        } else if (currentOrder.orderProcessType != null && currentOrder.orderProcessType == 3) {
            binding!!.layBagInfo.visibility = View.GONE
        } else if (currentOrder.includeBag == true) binding!!.layBagInfo.visibility = View.GONE
        else {
            binding!!.layBagInfo.visibility = View.VISIBLE
        }

        // Only an explicit true shows the alcohol notice; null hides it just as false does.
        if (currentOrder.containsAlcohol == true) {
            binding!!.layAlcoholContains.visibility = View.VISIBLE
        } else binding!!.layAlcoholContains.visibility = View.GONE

        // TextUtils.isEmpty treats null and "" alike, so either one hides the section.
        if (TextUtils.isEmpty(currentOrder.deliveryInstruction)) binding!!.layDeliveryInstruction.visibility =
            View.GONE else {
            binding!!.layDeliveryInstruction.visibility = View.VISIBLE
            currentOrder.deliveryInstruction?.let {
                ViewAccessibility.setRichText(binding!!.tvDeliveryInstruction, it) }

        }

        if (TextUtils.isEmpty(currentOrder.orderInstruction)) binding!!.layOrderInstruction.visibility =
            View.GONE else {
            binding!!.layOrderInstruction.visibility = View.VISIBLE
            // If the rich formatting throws, the raw instruction text is shown instead.
            try {
                ViewAccessibility.setRichText(binding!!.tvOrderInstructions, currentOrder.orderInstruction.toString())
            } catch (e: Exception) {
                binding!!.tvOrderInstructions.text = currentOrder.orderInstruction.toString()
            }
        }
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        // getMapAsync calls onMapReady later on the main thread, and by then currentOrder is
        // already set.
        mapFragment.getMapAsync(this)

        b_2
            .L(binding!!.tvAlertInfo, getString(
                    R.string.order_bellhop_alert_title),getString(R.string.order_info_customer_alert_title),
                z1.j_2.a(R.font.europa_bold, requireActivity()),
                z1.j_2.a(R.font.europa_regular, requireActivity()),
                ForegroundColorSpan(requireActivity().getColor(R.color.secondary_text_color)))
        val appImagePrefs_refer_from = b_2.b
        // The route row is built only when the sequence flag reads "true", and the flag is then
        // written back as "false". The pills run in this order: starting point, one tag per order
        // id with ">" between tags, then the delivery point. Example: orderIds [5, 8] give five
        // pills: start, the tag of 5, ">", the tag of 8, delivery point.
        if (appImagePrefs_refer_from.getString("bundle_rerouting_done_sequence_", "false").toBoolean()) {
            binding!!.layRouteSequence.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(requireActivity())
            val view = inflater.inflate(R.layout.layout_small_pill, null, false)
            val txtTag = view.findViewById<TextView>(R.id.txtTag)
            txtTag.text = getString(R.string.order_route_starting_point_text)
            txtTag.setTextColor(Color.BLACK)
            txtTag.textSize = 17f
            binding!!.layRouteSequenceItems.addView(view)
            if (deliveryActivity?.orderIds != null) {
                for (i in deliveryActivity?.orderIds!!) {
                    val view1 = inflater.inflate(R.layout.layout_small_pill, null, false)
                    val txtTag1 = view1.findViewById<TextView>(R.id.txtTag)
                    val strOrderTag = "order_alpha_number_" + i

                    // Each tag is read under "order_alpha_number_" plus the order id; an id with
                    // nothing stored gets an empty pill, whose background comes from b_2.j given
                    // that tag.
                    val orderTag = b_2.b.getString(strOrderTag, "").toString()
                    txtTag1.text = orderTag
                    txtTag1.background = b_2
                        .j(requireActivity(), orderTag)
                    binding!!.layRouteSequenceItems.addView(view1)
                    // A separator follows every id that differs from the last id in the list, so
                    // the final order has no trailing ">".
                    if (i != deliveryActivity!!.orderIds!![deliveryActivity!!.orderIds!!.size - 1]) {
                        val view2 = inflater.inflate(R.layout.layout_small_pill, null, false)
                        val txttag2 = view2.findViewById<TextView>(R.id.txtTag)
                        txttag2.text = ">"
                        txttag2.setTextColor(Color.BLACK)
                        txttag2.textSize = 17f
                        binding!!.layRouteSequenceItems.addView(view2)
                    }
                }
            }
            val view2 = inflater.inflate(R.layout.layout_small_pill, null, false)
            val txtTag2 = view2.findViewById<TextView>(R.id.txtTag)
            txtTag2.text = getString(R.string.order_route_delivery_point_text)
            txtTag2.setTextColor(Color.BLACK)
            txtTag2.textSize = 17f
            binding!!.layRouteSequenceItems.addView(view2)
            false.toString().also{
                b_2.b.edit().putString(
                        "bundle_rerouting_done_sequence_", it).apply()
            }
        }
    }

    fun finishDelivery() {
        // The content is shown and the loading view hidden before either branch runs, including
        // the branch that finishes the activity.
        binding!!.layContent.visibility = View.VISIBLE
        binding!!.layLoading.visibility = View.GONE
        // With no current order, both stored ids are cleared to empty strings, and the caller
        // receives RESULT_OK with tag_need_to_refresh set to true before the activity finishes.
        if (deliveryActivity?.currentOrder == null) {
            val sharedPrefs = b_2.b
            sharedPrefs.edit()
                .putString(
                    "app_bg_state_order_delivery_bundle_id",
                    ""
                ).apply()
            val sharedPrefs_refer_to = b_2.b
            sharedPrefs_refer_to.edit()
                .putString(
                    "app_bg_state_order_delivery_order_id",
                    ""
                ).apply()

            val returnIntent = Intent()
            returnIntent.putExtra(
                "tag_need_to_refresh",
                true
            )
            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        } else {
            val appImagePrefs_refer_from2 = b_2.b
            // When the sequence flag reads "true", nothing is bound here; the activity is marked
            // as rerouting and reloads its orders instead.
            if (appImagePrefs_refer_from2.getString(
                    "bundle_rerouting_done_sequence_",
                    "false"
                ).toBoolean()
            ) {
                if (deliveryActivity != null) {
                    deliveryActivity!!.rerouting = true
                    // The orders are read again in their new sequence; the first becomes current.
                    deliveryActivity!!.viewModel.getOrders()
                }
            } else {
                bindOrderDetails()
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Only the first map passed in is kept.
        if (!this::mMap.isInitialized) mMap = googleMap
        // Setup stops unless at least one of fine or coarse location has been granted, because the
        // my-location layer needs one; no permission is requested here.
        if (x1.a_2.a(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && x1.a_2.a(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap.isMyLocationEnabled = true
        mMap.uiSettings.isMyLocationButtonEnabled = true
        mMap.uiSettings.isZoomControlsEnabled = true
        // Clearing first leaves exactly one marker after repeated calls.
        mMap.clear()
        val location = LatLng(
            currentOrder.consumerLatitude!!, currentOrder
                .consumerLongitude!!
        )
        // The camera moves to the consumer's coordinates, and both must be non-null or the !!
        // throws.
        mMap.moveCamera(ViewAccessibility.cameraUpdateFor(location))
        val drawable = this.resources.getDrawable(R.drawable.bg_heart_live, null)
        val bm = (drawable as BitmapDrawable).bitmap
        // The marker icon is the drawable's bitmap scaled to 120 by 120 pixels without filtering;
        // the cast requires the drawable to be a BitmapDrawable.
        val resizedBitmap = Bitmap.createScaledBitmap(bm, 120, 120, false)
        // A null store name gives an empty marker title.
        val storeName = if (currentOrder.storeName != null) currentOrder.storeName!! else ""
        val builder = MarkerOptions()
        builder.position(location)
        builder.title(storeName)
        builder.icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap))
        mMap.addMarker(builder)
    }

    fun startNavigation() {

        // Before any order is bound, this returns quietly and no event is tracked.
        if (!this::currentOrder.isInitialized) return
        AmplitudeEvents.trackOnRouteToCustomer("Navigate")
        try {
            b_2.G(
                currentOrder.consumerLatitude!!,
                currentOrder.consumerLongitude!!, requireActivity()
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
