/*
 * Shows the details of one order product and wires its action buttons to the host activity.
 * onAttach stores the host. onCreateView inflates the layout and builds the binding, throwing when
 * a required view is absent. onViewCreated fills the info part from the host's product, adjusts
 * the buttons to the product's picked, flagged and removed state, and gives each button an
 * OrderButtonClickListener. Clicks then reach the host through hostActivity, and onDestroy drops
 * the binding.
 */
package app.orderdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import databinding.OrderProductDetailsBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import eu.garlatra.picker.view.customVews.CustomOrderProductDetailsInfoPart
import app.ui.support.ViewUtils

class OrderProductDetailsFragment : BaseFragment() {
    private var binding: OrderProductDetailsBinding? = null
    var hostActivity: OrderProductDetailsActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws when the fragment is attached to any other activity type, so this
        // fragment can only run inside OrderProductDetailsActivity.
        hostActivity = context as OrderProductDetailsActivity?
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroupParent: ViewGroup?, savedInstanceState: Bundle?): View {
        var inflatedView = layoutInflater.inflate(R.layout.fragment_order_product_details, viewGroupParent, false)
        // id always holds the view currently being looked up, so a null lookup makes the error
        // below name that view. For example, if the remove and substitute buttons are found but
        // btn_flag is not, id is R.id.btn_flag and the message ends with its resource name.
        var id = R.id.btn_remove
        var button = gc.a_2.l(inflatedView, R.id.btn_remove) as Button?
        if (button != null) {
            id = R.id.btn_substitute
            var button2 = gc.a_2.l(inflatedView, R.id.btn_substitute) as Button?
            if (button2 != null) {
                id = R.id.btn_flag
                var button3 = gc.a_2.l(inflatedView, R.id.btn_flag) as Button?
                if (button3 != null) {
                    id = R.id.btn_cancel
                    var button4 = gc.a_2.l(inflatedView, R.id.btn_cancel) as Button?
                    if (button4 != null) {
                        id = R.id.btn_pick
                        var button5 = gc.a_2.l(inflatedView, R.id.btn_pick) as Button?
                        if (button5 != null) {
                            id = R.id.product_card
                            var customOrderProductDetails = gc.a_2.l(inflatedView, R.id.product_card) as CustomOrderProductDetailsInfoPart?
                            if (customOrderProductDetails != null) {
                                // The root view must be a LinearLayout, or this cast throws.
                                var mainLinearLayout = inflatedView as LinearLayout
                                this.binding = OrderProductDetailsBinding(mainLinearLayout, button, button2, button3, button4, button5, customOrderProductDetails, 5)
                                return mainLinearLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        var resourceName = inflatedView.getResources().getResourceName(id)
        var builder = StringBuilder().append("Missing required view with ID: ")
        builder.append(resourceName)
        throw NullPointerException(builder.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a successful onCreateView sets binding, so the !! here relies on onCreateView
        // having run first.
        var orderProductDetailsBinding = this.binding!!
        var orderProductDetailsActivity = this.hostActivity
        (orderProductDetailsBinding.infoPart as CustomOrderProductDetailsInfoPart).bind(orderProductDetailsActivity?.product, orderProductDetailsActivity?.amplitudeDetails)
        var orderProductDetailsActivity2 = this.hostActivity
        // A picked product relabels the pick button with the drop text; the listener added below
        // still runs onPickClick for it.
        if (orderProductDetailsActivity2?.product?.isPicked == true) {
            var orderProductDetailsBinding2 = this.binding!!
            (orderProductDetailsBinding2.pickButton as Button).setText(l().getText(R.string.drop))
        }
        var orderProductDetailsActivity3 = this.hostActivity
        // A flagged product gets a disabled flag button relabelled as flagged, so it cannot be
        // flagged again from here.
        if (orderProductDetailsActivity3?.product?.isFlagged == true) {
            var orderProductDetailsBinding3 = this.binding!!
            (orderProductDetailsBinding3.flagButton as Button).setEnabled(false)
            var orderProductDetailsBinding4 = this.binding!!
            (orderProductDetailsBinding4.flagButton as Button).setText(l().getString(R.string.flagged))
        }
        var orderProductDetailsActivity4 = this.hostActivity
        // A null host skips this check and leaves the remove button enabled.
        if (orderProductDetailsActivity4 != null && !orderProductDetailsActivity4.removeAllowed) {
            var orderProductDetailsBinding5 = this.binding!!
            (orderProductDetailsBinding5.removeButton as Button).setEnabled(false)
        }
        var orderProductDetailsActivity5 = this.hostActivity
        if (orderProductDetailsActivity5 != null) {
            // INVISIBLE hides the button but keeps its space in the layout. This check is separate
            // from the removeAllowed one, so the button can be both disabled and hidden.
            if (orderProductDetailsActivity5.product.isRemoved()) {
                var orderProductDetailsBinding6 = this.binding!!
                (orderProductDetailsBinding6.removeButton as Button).setVisibility(View.INVISIBLE)
            }
        }
        // Modes 0 to 4 match the branches of OrderButtonClickListener: substitute, substitute
        // list, flag, remove and pick, in that order.
        var orderProductDetailsBinding7 = this.binding!!
        (orderProductDetailsBinding7.substituteButton as Button).setOnClickListener(OrderButtonClickListener(this, 0))
        var orderProductDetailsBinding8 = this.binding!!
        (orderProductDetailsBinding8.substituteListButton as Button).setOnClickListener(OrderButtonClickListener(this, 1))
        var orderProductDetailsBinding9 = this.binding!!
        (orderProductDetailsBinding9.flagButton as Button).setOnClickListener(OrderButtonClickListener(this, 2))
        var orderProductDetailsBinding10 = this.binding!!
        (orderProductDetailsBinding10.removeButton as Button).setOnClickListener(OrderButtonClickListener(this, 3))
        var orderProductDetailsBinding11 = this.binding!!
        (orderProductDetailsBinding11.pickButton as Button).setOnClickListener(OrderButtonClickListener(this, 4))
        var orderProductDetailsBinding12 = this.binding!!
        var orderProductDetailsBinding13 = this.binding!!
        var orderProductDetailsBinding14 = this.binding!!
        var orderProductDetailsBinding15 = this.binding!!
        var orderProductDetailsBinding16 = this.binding!!
        var views = orderProductDetailsBinding12.substituteButton as Button
        var views2 = orderProductDetailsBinding13.substituteListButton as Button
        var views3 = orderProductDetailsBinding14.flagButton as Button
        var views4 = orderProductDetailsBinding15.removeButton as Button
        // The five buttons are passed in the same substitute, substitute list, flag, remove, pick
        // order as their listener modes.
        ViewUtils.setAccessibilityOrder(views, views2, views3, views4, orderProductDetailsBinding16.pickButton as Button)
    }
}
