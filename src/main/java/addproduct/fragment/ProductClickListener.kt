/*
 * Handles the four controls of AddProductFragment with one listener class. Each click branches on
 * the constructor's click type and reads the fragment's current binding and product. The quantity
 * buttons edit the quantity text in place, and submit reads that text back as the amount to send.
 * Submit then routes to substitution or to a plain add on the hosting AddProductActivity,
 * depending on whether oldProductId is -1, and afterwards logs a SUBMIT event with the fragment's
 * flowType.
 */
package addproduct.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent2
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

// clickType: 0 decreases the quantity, 1 increases it, 2 submits, anything else opens the product image
class ProductClickListener(
    private val fragment: AddProductFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // An empty field is left alone, and the value never goes below 1. For example, "3"
                // becomes "2", while "1" stays "1".
                if (!TextUtils.isEmpty(fragment.binding!!.quantityText.text)) {
                    if (fragment.binding!!.quantityText.text.toString().toInt() > 1) {
                        fragment.binding!!.quantityText.text =
                            (fragment.binding!!.quantityText.text.toString()
                                .toInt() - 1).toString()
                    }
                }
            }
            // run lets return@run leave only this block when the text is not an integer, so the
            // field stays unchanged; "4" becomes "5".
            1 -> run {
                fragment.binding!!.quantityText.text =
                    ((fragment.binding!!.quantityText.text.toString().toIntOrNull() ?: return@run) + 1).toString()
            }
            2 -> {
                // Picking the same product that is being replaced only shows an error; nothing is
                // submitted or logged.
                if ((fragment.requireBaseActivity() as AddProductActivity).oldProductId == fragment.product?.id) {
                    fragment.requireBaseActivity().showSnackbar(fragment.getString(R.string.same_substitute_error))
                } else {
                    // A non-integer quantity returns from onClick with no activity call and no
                    // analytics event.
                    val quantity = fragment.binding!!.quantityText.text.toString().toIntOrNull() ?: return
                    val oldProductId = (fragment.requireBaseActivity() as AddProductActivity).oldProductId
                    // -1 means plain add rather than substitution.
                    if (oldProductId != -1L) {
                        (fragment.requireBaseActivity() as AddProductActivity).showProductSubstitute(
                            fragment.product?.id!!, oldProductId, quantity
                        )
                    } else {
                        (fragment.requireBaseActivity() as AddProductActivity).showAddProduct(
                            fragment.product?.id!!,
                            quantity
                        )
                    }
                    // Runs only after a submission was handed to the activity.
                    AmplitudeEvents.analytics.start()
                    AmplitudeEvents.trackProductActions(
                        AnalyticsEvent2.SUBMIT,
                        fragment.flowType,
                        (fragment.requireBaseActivity() as AddProductActivity).oldProductId,
                        fragment.product?.id,
                        fragment.orderDetails
                    )
                }
            }
            else -> {
                // null when there are no images; otherwise it is the first image's original URL.
                val image = if (fragment.product?.productImages.isNullOrEmpty() == true) null
                else fragment.product?.productImages?.get(0)?.original
                val activity = fragment.requireBaseActivity() as AddProductActivity
                // No screen opens when the URL is null or empty.
                if (!image.isNullOrEmpty()) {
                    activity.startActivity(
                        Intent(activity, ZoomImageActivity::class.java).apply {
                            // ZoomImageActivity receives the URL under this extra key.
                            putExtra("tag_zoom_image_url", image)
                        }
                    )
                }
            }
        }
    }
}
