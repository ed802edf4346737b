/*
 * Shows one order product's details from the hosting OrderProductDetailsActivity and offers a
 * button to act on them. onAttach stores the activity, and onCreateView inflates the layout and
 * builds the binding from its required children. onViewCreated then fills the info part and the
 * inputs from the activity's product, observes the view model's result and wires the button to
 * ClickHandler. Loose products show only a computed total, while other products show quantity and
 * unit price.
 */
package orderdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.click.ClickHandler
import databinding.OrderProductDetailsBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import eu.garlatra.picker.view.customVews.CustomOrderProductDetailsInfoPart
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import format.formatPrice
import app.delivery.ResultObserver
import app.ui.support.ViewUtils
import viewbinding.ViewBinder

class OrderProductDetailsFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated dereferences it with !!.
     */
    var binding: OrderProductDetailsBinding? = null
    @JvmField
    var activity: OrderProductDetailsActivity? = null

    var total = 0.0
    var amount = 0.0
    var quantity = 0

    /**
     * Exposed lazily, so the fragment-scoped PriceEditViewModel is only created when viewModel is
     * first read.
     */
    val viewModelLazy = viewModels<PriceEditViewModel>()
    private val viewModel by viewModelLazy

    /**
     * A single observer instance, attached again each time a view is created.
     */
    val resultObserver = ResultObserver(6, this)

    override fun onAttach(context: Context){
        super.onAttach(context)
        // The cast throws ClassCastException under any other host, so this fragment works only
        // inside OrderProductDetailsActivity.
        this.activity = context as OrderProductDetailsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.order_product_details, container, false)
        // Required child views are looked up in turn; the first missing one is reported by its id
        var id = 2131361945
        val button = ViewBinder.findChildViewById(view, id) as Button?
        if (button != null) {
            id = 2131362184
            val part = ViewBinder.findChildViewById(view, id) as CustomOrderProductDetailsInfoPart?
            if (part != null) {
                id = 2131362452
                val quantityInput = ViewBinder.findChildViewById(view, id) as CustomTextInputEditText?
                if (quantityInput != null) {
                    id = 2131362453
                    val priceInput = ViewBinder.findChildViewById(view, id) as CustomTextInputEditText?
                    if (priceInput != null) {
                        id = 2131362454
                        val totalInput = ViewBinder.findChildViewById(view, id) as CustomTextInputEditText?
                        if (totalInput != null) {
                            // The layout root must be a LinearLayout; the cast throws otherwise.
                            val root = view as LinearLayout
                            binding = OrderProductDetailsBinding(root, button, part, quantityInput, priceInput, totalInput, 7)
                            return root
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried, which is the one that returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView(){
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy(){
        super.onDestroy()
        // The binding!! uses below depend on the binding being set from onCreateView until
        // onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity or product there is nothing to show, so the host is finished; the
        // observer and click listener below are still set up in this case.
        if (activity == null || activity?.product == null) {
            requireActivity().finish()
        }else{
            binding!!.part.bind(activity?.product, activity?.amplitudeDetails)
            binding!!.quantityInput.inputText = activity?.product?.quantity.toString()
            // A special price counts only when it is non-null and non-zero. For example,
            // specialPrice 0.0 with price 2.5 shows formatPrice(2.5).
            if (activity?.product?.specialPrice != null && activity?.product?.specialPrice != 0.0) {
                binding!!.priceInput.inputText = formatPrice(activity?.product?.specialPrice)
            } else {
                binding!!.priceInput.inputText = formatPrice(activity?.product?.price)
            }
            // Loose products hide quantity and price and show the line total instead. For example,
            // price 3.0 and quantity 2 show formatPrice(6.0).
            if(activity?.product?.isLoose == true){
                binding!!.totalInput.visibility = View.VISIBLE
                binding!!.priceInput.visibility = View.GONE
                binding!!.quantityInput.visibility = View.GONE
                if(activity?.product?.specialPrice != null && activity?.product?.specialPrice != 0.0) {
                    val specialPrice = activity?.product?.specialPrice!!
                    val quantity = activity?.product?.quantity!!
                    val text = "${formatPrice(specialPrice * quantity)}"
                    binding!!.totalInput.inputText = text
                }else{
                    val price = activity?.product?.price!!
                    val quantity = activity?.product?.quantity!!
                    val text = "${formatPrice(price * quantity)}"
                    binding!!.totalInput.inputText = text
                }
            }else{
                // Non-loose products show quantity and unit price but no total.
                binding!!.totalInput.visibility = View.GONE
                binding!!.priceInput.visibility = View.VISIBLE
                binding!!.quantityInput.visibility = View.VISIBLE
            }
        }
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner, resultObserver)
        binding!!.button.setOnClickListener(ClickHandler(12, this))

        ViewUtils.setupViews(binding!!.button)
    }
}
