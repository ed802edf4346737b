/*
 * Shows one product's name, price and first image, and logs a product-action analytics event once
 * the view is ready. onCreateView creates the binding, onViewCreated fills it and onDestroy clears
 * it. onViewCreated also attaches four ProductClickListener instances, which read this fragment's
 * binding, product, orderDetails and flowType on every click. The hosting AddProductActivity's
 * oldProductId decides the mode: any value other than -1 relabels the submit button and switches
 * flowType to SUBSTITUTE.
 */
package addproduct.fragment

import formatting.PriceFormatter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import app.permission.AnalyticsEvent2
import utils.BundleUtils
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Product
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import firebase.installation.AddProductBinding
import imaging.ImageLoader

class AddProductFragment : HiltBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; ProductClickListener reads it when handling
     * clicks.
     */
    var binding: AddProductBinding? = null
    var product: Product? = null
    var orderDetails: AmplitudeOrderDetails? = null
    /**
     * Starts as ADD_PRODUCT and becomes SUBSTITUTE in onViewCreated; the submit analytics event
     * reuses it.
     */
    var flowType: AnalyticsEvent = AnalyticsEvent.ADD_PRODUCT
    var searchStep = AnalyticsEvent2.CHOOSE_ITEM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val parentView = inflater.inflate(R.layout.add_product, container, false) as LinearLayout
        return AddProductBinding.bind(parentView).apply { binding = this }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orderDetails stays null when the host is some other activity.
        if (requireBaseActivity() is AddProductActivity) {
            orderDetails = (requireBaseActivity() as AddProductActivity).amplitudeOrderDetails
        }
        val bundle = requireArguments()
        // On API 33 and above the BundleUtils helper reads the product; older versions read the
        // "tag_product" key directly.
        product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            BundleUtils.getSerializableCompat(bundle)!! as Product?
        else @Suppress("DEPRECATION") bundle.getSerializable("tag_product") as Product?
        searchStep = AnalyticsEvent2.CHOOSE_SEARCH_ITEM
        binding!!.apply {
            nameText.text = product?.name
            // A price string that does not parse as a number reaches the formatter as null.
            PriceFormatter.format(priceText, R.string.price, product?.currency, product?.price?.toDoubleOrNull())
            if (!product?.productImages.isNullOrEmpty()) ImageLoader.load(
                activity, product?.productImages?.get(0)?.original, productImage
            )
            // -1 means no product is being replaced.
            if ((requireBaseActivity() as AddProductActivity).oldProductId != -1L) {
                submitButton.text = requireBaseActivity().getString(R.string.product_not_available_btn)
                flowType = AnalyticsEvent.SUBSTITUTE
            }

            AmplitudeEvents.analytics.start()
            AmplitudeEvents.trackProductActions(
                searchStep,
                flowType,
                (requireBaseActivity() as AddProductActivity).oldProductId,
                product?.id,
                orderDetails
            )

            // The integers 0 to 3 select the branch that ProductClickListener.onClick runs.
            minusButton.setOnClickListener(ProductClickListener(this@AddProductFragment, 0))
            plusButton.setOnClickListener(ProductClickListener(this@AddProductFragment, 1))
            submitButton.setOnClickListener(ProductClickListener(this@AddProductFragment, 2))
            productImage.setOnClickListener(ProductClickListener(this@AddProductFragment, 3))
        }
    }
}
