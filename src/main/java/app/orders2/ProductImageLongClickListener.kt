/*
 * On a long press of a product row, opens the product's first image full screen with a fade
 * transition and logs a "long tap" analytics event.
 */
package app.orders2

import eu.garlatra.picker.R

import android.content.Intent
import android.view.View
import org.json.JSONObject
import app.permission.AmplitudeEvents
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

class ProductImageLongClickListener(val product: OrderProduct, val host: OrderListAdapter) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val orderProduct = product
        val adapter = host
        var images = orderProduct.productImages
        if (images != null) {
            images = orderProduct.productImages
            // Only a non-null first image opens the zoom screen; a null or empty image list does
            // nothing.
            if (images?.getOrNull(0) != null) {
                val analytics = AmplitudeEvents.analytics
                analytics.init()
                AmplitudeEvents.sendEvent(JSONObject(), "long tap")
                val activity = adapter.activity
                val zoomIntent = Intent(activity, ZoomImageActivity::class.java)
                val image = orderProduct.productImages?.get(0)
                zoomIntent.putExtra("tag_zoom_image_url", image!!.original)
                activity.startActivity(zoomIntent)
                val enterAnim = R.anim.alpha_appear
                val exitAnim = R.anim.alpha_disappear
                activity.overridePendingTransition(enterAnim, exitAnim)
            }
        }
        // Returns true even when no image was shown, so the long press is always consumed and no
        // click follows.
        return true
    }
}
