/*
 * Reacts to the product-details screen's live data, with kind choosing the stream. Kind 0 stores
 * the loaded Order, then launches an IO coroutine whose product result is forwarded to the view
 * model's orderProductResult. Kind 1 shows that product and its picking timer. Kinds 2 and 3 close
 * the screen after success, and any other kind stores the analytics details. Kind 1 reads
 * activity.order, which kind 0 sets, so the order must load first. Errors in kinds 0 to 3 go to
 * showError, and other statuses are ignored.
 */
package app.picker.orders2

import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import coroutines.CoroutineLauncher
import coroutines.IoDispatchers
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import eu.garlatra.picker.view.customVews.CustomToolbar
import fonts.FontLoader
import formatting.DateFormats
import kotlin.jvm.internal.Ref
import app.remote2.OrderProductLoadCoroutine
import app.model.resource.Resource
import state.Status
import app.permission.AmplitudeEvents
import ui.TextViews
import java.util.Date
import java.util.TimeZone

/** Observers of [OrderProductDetailsActivity]'s view model; [kind] selects which data is handled. */
class OrderDetailsObserver(activity: OrderProductDetailsActivity, kind: Int) : Observer<Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val activity: OrderProductDetailsActivity = activity

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A successful resource must carry data; the !! throws otherwise.
                        activity.order = resource.data!! as Order
                        val viewModel = activity.viewModel
                        // productId has to be set on the activity before the order arrives, or
                        // this throws.
                        val productId: Long = activity.productId!!
                        // Forwarder kind 4 publishes the coroutine's result to
                        // viewModel.orderProductResult.
                        val forwarder = ViewModelEventForwarder(viewModel, 4)
                        val repository = viewModel.repository
                        CoroutineLauncher.launch(
                            CoroutineLauncher.scopeOf(IoDispatchers.io),
                            null,
                            null,
                            OrderProductLoadCoroutine(repository, productId, forwarder, null),
                            3
                        )
                    }
                    Status.ERROR -> activity.showError(resource.code, resource.message)
                    else -> {}
                }
            }
            1 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.product = resource.data!! as OrderProduct
                        activity.binding?.let { (it.toolbar as CustomToolbar).setAlphaNumber(activity.order.orderID) }
                        activity.binding?.let { (it.toolbar as CustomToolbar).setTitle(activity.order.orderTitle) }
                        activity.pickedFlag = activity.product.showBarcode
                        if (activity.order.showBarcode == true) {
                            activity.pickedFlag = activity.product.showBarcode
                        }
                        // The scan path is taken only when both the order's and the product's
                        // showBarcode are true. A null on either side counts as false, e.g. order
                        // true with product null gives the productview fragment.
                        val showBarcode = activity.order.showBarcode == true
                        if (showBarcode && activity.pickedFlag == true) {
                            // Removed or substituted products always get the scan fragment, even
                            // if picked. Otherwise picked products get the productview fragment
                            // and unpicked ones the scan fragment. Whenever the scan fragment is
                            // shown, it is also stored as resultLauncher.
                            if (activity.product.isRemovedOrSubstituted()) {
                                val scanFragment = productscan.OrderProductDetailsFragment()
                                activity.resultLauncher = scanFragment
                                activity.replaceFragment(R.id.container, scanFragment)
                            } else {
                                val picked = activity.product.isPicked == true
                                if (picked) {
                                    activity.replaceFragment(R.id.container, productview.OrderProductDetailsFragment())
                                } else {
                                    val scanFragment = productscan.OrderProductDetailsFragment()
                                    activity.resultLauncher = scanFragment
                                    activity.replaceFragment(R.id.container, scanFragment)
                                }
                            }
                            // The boolean sent to trackOrderProductView records whether the scan
                            // branch was taken.
                            AmplitudeEvents.getInstance()
                                .trackOrderProductView(activity.productId, true, activity.amplitudeDetails)
                        } else {
                            AmplitudeEvents.getInstance()
                                .trackOrderProductView(activity.productId, false, activity.amplitudeDetails)
                            activity.replaceFragment(R.id.container, productview.OrderProductDetailsFragment())
                        }
                        activity.hideLoading()
                        val pickingTimePerProduct = activity.order.pickingTimePerProduct
                        // The timer runs only for products not yet picked; a null isPicked counts
                        // as not picked.
                        if (activity.product.isPicked != true) {
                            val needChangeColorToRed = Ref.BooleanRef()
                            // Handed to the tick listener, which clears it on its first switch to
                            // red, so that switch happens at most once.
                            needChangeColorToRed.element = true
                            val currentTimeMillis = System.currentTimeMillis()
                            val preferences = android.support.v4.media.session.b_2.b
                            // The stored value is parsed as epoch milliseconds. The default "0"
                            // makes the elapsed time huge, so the timer starts red.
                            val lastPickTime = preferences.getString("pref_user_item_piking_last_time", "0")!!
                            // Past the allowed picking time the timer turns red and bold
                            if (currentTimeMillis - lastPickTime.toLong() > pickingTimePerProduct * 1000L) {
                                activity.binding?.let {
                                    (it.chronometer as Chronometer).setTextColor(activity.getColor(R.color.red_500))
                                }
                                activity.binding?.let {
                                    (it.chronometer as Chronometer)
                                        .setTypeface(FontLoader.getFont(R.font.montserrat_semi_bold, activity))
                                }
                            } else {
                                activity.binding?.let {
                                    (it.chronometer as Chronometer).setTextColor(activity.getColor(R.color.black_500))
                                }
                                activity.binding?.let {
                                    (it.chronometer as Chronometer)
                                        .setTypeface(FontLoader.getFont(R.font.montserrat_regular, activity))
                                }
                            }
                            val timerLayout = activity.binding?.timerLayout as LinearLayout?
                            timerLayout?.visibility = View.VISIBLE
                            val chronometer = activity.binding?.chronometer as Chronometer?
                            if (chronometer != null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val now = System.currentTimeMillis()
                                val lastTime = android.support.v4.media.session.b_2.b
                                    .getString("pref_user_item_piking_last_time", "0")!!
                                // The chronometer shows elapsedRealtime minus base. If the last
                                // pick was 45 000 ms ago, base becomes elapsedRealtime minus 45
                                // 000 and the display starts at 00:45.
                                chronometer.base = elapsedRealtime - (now - lastTime.toLong())
                            }
                            activity.binding?.let { (it.chronometer as Chronometer).start() }
                            // The listener checks the same limit against this base, so it can turn
                            // the text red later if the limit was not yet passed here.
                            activity.binding?.let {
                                (it.chronometer as Chronometer).setOnChronometerTickListener(
                                    PickingTimerTickListener(pickingTimePerProduct, needChangeColorToRed, activity)
                                )
                            }
                        } else {
                            val timerLayout = activity.binding?.timerLayout as LinearLayout?
                            timerLayout?.visibility = View.GONE
                        }
                        activity.binding?.let {
                            val timerText = it.timerText as TextView
                            // Seconds are turned into a Date that many milliseconds after the
                            // epoch and formatted in GMT. For example, 90 becomes 00:01:30 GMT,
                            // which the duration format renders without any zone offset.
                            val date = Date(pickingTimePerProduct * 1000L)
                            val durationFormat = DateFormats.durationFormat
                            durationFormat.timeZone = TimeZone.getTimeZone("GMT")
                            val text = durationFormat.format(date)
                            TextViews.setFormattedText(R.string.picking_timer_text_string, timerText, text)
                        }
                    }
                    Status.ERROR -> activity.showError(resource.code, resource.message)
                    else -> {}
                }
            }
            // On success, kinds 2 and 3 both hide loading and close the screen through
            // finishWithPick.
            2 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        activity.finishWithPick()
                    }
                    Status.ERROR -> activity.showError(resource.code, resource.message)
                    else -> {}
                }
            }
            3 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        activity.finishWithPick()
                    }
                    Status.ERROR -> activity.showError(resource.code, resource.message)
                    else -> {}
                }
            }
            else -> {
                // Any kind other than 0 to 3 lands here; a null value is stored as is.
                val details = value as AmplitudeOrderDetails?
                activity.amplitudeDetails = details
            }
        }
    }
}
