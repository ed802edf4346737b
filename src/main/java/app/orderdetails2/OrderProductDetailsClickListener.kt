/*
 * Runs one of six order-product actions for a tap, picked by the eventType fixed at construction.
 * Every branch works through the fragment's orderProductDetailsActivity: opening the image viewer,
 * substituting, adding a note, flagging, removing, or toggling the pick state. Several branches
 * log an analytics event on the product id before acting, and some swap a fragment into the
 * details container.
 */
package app.orderdetails2

import android.content.Intent
import android.view.View
import app.orders.addnote.AddNoteFragment
import app.permission.AmplitudeEvents
import app.permission.AnalyticsAction
import app.permission.AnalyticsEvent
import app.orders.manualreason.ManualReasonFragment
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity

/**
 * eventType is read on every click, so one instance always performs the same action; any value
 * outside 0 to 4 takes the pick branch.
 */
class OrderProductDetailsClickListener(
    private val fragment: OrderProductDetailsFragment,
    private val eventType: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (eventType) {
            0 -> {
                fragment.apply {
                    // The !! throws NullPointerException when the fragment holds no activity
                    // reference, so every branch needs it set at click time.
                    val activity = orderProductDetailsActivity!!

                    // The zoom event is logged before the URL check, so a tap is counted even when
                    // no viewer opens.
                    AmplitudeEvents.trackOrderProductActions(
                        AnalyticsAction.ZOOM_IMAGE,
                        AnalyticsEvent.PRODUCT_DETAILS,
                        activity.product.id,
                        activity.amplitudeDetails
                    )

                    val url = activity.product.getOriginalImageUrl()
                    // return@apply only leaves the apply block, so a null or empty URL ends the
                    // click quietly.
                    if (url.isNullOrEmpty()) return@apply
                    val intent =
                        Intent(activity, ZoomImageActivity::class.java)
                    intent.putExtra("tag_zoom_image_url", url)
                    activity.startActivity(intent)
                }
            }

            1 -> {
                fragment.apply {
                    orderProductDetailsActivity!!.substituteProduct()
                }
            }

            2 -> {
                fragment.apply {
                    orderProductDetailsActivity!!.replaceFragment(
                        R.id.container_order_product_details,
                        AddNoteFragment()
                    )
                }
            }

            3 -> {
                fragment.apply {
                    orderProductDetailsActivity!!.flagProduct()
                }
            }

            4 -> {
                fragment.apply {
                    orderProductDetailsActivity!!.showRemoveDialog()
                }
            }

            else -> {
                fragment.apply {
                    val activity = orderProductDetailsActivity!!
                    // "== true" turns a null isPicked into false, so an unknown state goes to the
                    // manual-reason path.
                    val isPicked = activity.product.isPicked == true
                    if (isPicked) {

                        AmplitudeEvents.trackOrderProductActions(
                            AnalyticsAction.UNPICK,
                            AnalyticsEvent.PRODUCT_DETAILS,
                            activity.product.id,
                            activity.amplitudeDetails
                        )

                        activity.pickProduct()
                    } else {

                        AmplitudeEvents.trackOrderProductActions(
                            AnalyticsAction.BARCODE_DOSE_NOT_SCAN,
                            AnalyticsEvent.PRODUCT_DETAILS,
                            activity.product.id,
                            activity.amplitudeDetails
                        )

                        // An unpicked product logs that its barcode did not scan, then shows
                        // ManualReasonFragment in the same details container.
                        activity.replaceFragment(
                            R.id.container_order_product_details,
                            ManualReasonFragment()
                        )
                    }
                }
            }
        }
    }
}
