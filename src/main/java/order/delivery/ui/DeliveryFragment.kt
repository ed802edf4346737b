/*
 * Shows one order's delivery screen. It inflates the receipt layout, finds each required child
 * view by hand into a ReceiptLayoutBinding, and throws an exception naming the first view that is
 * missing. Once the view exists, three DeliveryObserver instances watch the view model's LiveData.
 * Orders are loaded only when the host activity holds a current order id; otherwise stored
 * delivery state is blanked and the activity closes. The observers fill order, products and
 * destinationAdapter, which the click listener and submitDestination later read, so submitting
 * depends on the orders having loaded first.
 */
package order.delivery.ui

import app.orders2.OrderProductAdapter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.AppPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import databinding.ReceiptLayoutBinding
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import listeners.DeliveryLocationListener
import com.google.android.gms.location.LocationServices
import gc.ViewLookup

class DeliveryFragment : BaseFragment() {
    @JvmField
    var binding: ReceiptLayoutBinding? = null
    /**
     * Assigned by the orders observer each time the current order is found, so reading it before
     * orders load throws UninitializedPropertyAccessException.
     */
    lateinit var destinationAdapter: OrderProductAdapter
    @JvmField
    var order: Order? = null
    /**
     * Flipped by the destination section's click listener, which also enables the action button
     * only while this is true.
     */
    @JvmField
    var expanded: Boolean = false
    /**
     * Read by the product-result branch of DeliveryObserver.
     */
    lateinit var orderProduct: OrderProduct

    val viewModel: DeliveryViewModel by viewModels()

    /**
     * Backing list shared with the adapter; the orders observer clears and refills it with
     * headers, products or a date-of-birth item.
     */
    @JvmField
    val products: ArrayList<Any> = ArrayList<Any>()

    /**
     * Index 0 handles the order list, index 1 the delivery result and index 2 the product result.
     */
    @JvmField
    val ordersObserver = DeliveryObserver(this, 0)
    @JvmField
    val deliveryObserver = DeliveryObserver(this, 1)
    @JvmField
    val productObserver =
        DeliveryObserver(this, 2)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException right away if the host is not a DeliveryActivity.
        context as DeliveryActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment returns the root itself.
        val view = inflater.inflate(2131558511, container, false)

        // Tracks the id of the view being looked up, for the error message below.
        var id = 2131361937
        // Each lookup is nested inside the previous null check, so the first missing view ends the
        // chain while id still holds that view's resource id.
        val destinationLayout = ViewLookup.findChildView(view, 2131361937) as LinearLayout?
        if (destinationLayout != null) {
            id = 2131361938
            val actionButton = ViewLookup.findChildView(view, 2131361938) as Button?
            if (actionButton != null) {
                id = 2131362405
                val expandIcon = ViewLookup.findChildView(view, 2131362405) as ImageView?
                if (expandIcon != null) {
                    id = 2131362593
                    // This view must exist, but it is not kept in the binding.
                    if (ViewLookup.findChildView(view, 2131362593) as TextView? != null) {
                        id = 2131362594
                        val bagInfo = ViewLookup.findChildView(view, 2131362594) as TextView?
                        if (bagInfo != null) {
                            id = 2131362595
                            val headerText = ViewLookup.findChildView(view, 2131362595) as TextView?
                            if (headerText != null) {
                                id = 2131362712
                                val bagInfoLayout = ViewLookup.findChildView(view, 2131362712) as LinearLayout?
                                if (bagInfoLayout != null) {
                                    id = 2131362713
                                    val alcoholLayout = ViewLookup.findChildView(view, 2131362713) as LinearLayout?
                                    if (alcoholLayout != null) {
                                        id = 2131362931
                                        val productsList = ViewLookup.findChildView(view, 2131362931) as RecyclerView?
                                        if (productsList != null) {
                                            // The root must be a LinearLayout, or this cast
                                            // throws.
                                            val root = view as LinearLayout
                                            this.binding = ReceiptLayoutBinding(
                                                root,
                                                destinationLayout,
                                                actionButton,
                                                expandIcon,
                                                bagInfo,
                                                headerText,
                                                bagInfoLayout,
                                                alcoholLayout,
                                                productsList,
                                                1
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and it turns the id into a readable resource
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on, every binding!! access in the observers, the click listener or
        // submitDestination throws NullPointerException.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to the view lifecycle, so LiveData stops delivering to them once the
        // view is destroyed.
        this.viewModel.orders.observe(this.viewLifecycleOwner, ordersObserver)
        this.viewModel.deliveryResult.observe(this.viewLifecycleOwner, deliveryObserver)
        this.viewModel.productResult.observe(this.viewLifecycleOwner, productObserver)

        // The handler with index 1 writes the loaded list into viewModel.orders, which in turn
        // triggers ordersObserver.
        if ((baseActivity() as DeliveryActivity).currentOrderId != null) {
            val model = this.viewModel
            model.repository.loadOrders(
                DeliveryEventHandler(
                    model, 1
                )
            )
        } else {
            // Without a current order, both saved delivery ids are overwritten with empty strings
            // before the activity finishes.
            val activity: Activity = baseActivity() as DeliveryActivity
            val bundleEditor = AppPreferences.sharedPreferences.edit()
            bundleEditor.putString("app_bg_state_order_delivery_bundle_id", "")
            bundleEditor.apply()
            val orderEditor = AppPreferences.sharedPreferences.edit()
            orderEditor.putString("app_bg_state_order_delivery_order_id", "")
            orderEditor.apply()
            activity.finish()
        }
    }

    /**
     * Disabling the button first blocks repeated taps while the last-location request is pending.
     */
    fun submitDestination(dob: String?) {
        (binding!!.actionButton as Button).setEnabled(false)

        val activity = baseActivity()
        // The location result goes to DeliveryLocationListener along with this fragment, index 3
        // and the date of birth, which may be null.
        LocationServices.getFusedLocationProviderClient(activity)
            .lastLocation.addOnCompleteListener(DeliveryLocationListener(this, 3, dob))
    }
}
