/*
 * On each chronometer tick, checks whether the time since the chronometer's base exceeds the
 * per-product picking limit. The first time it does, the timer text switches to red and semi-bold.
 */
package app.picker.orders2

import android.os.SystemClock
import android.widget.Chronometer
import android.widget.TextView
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.orderProductDetails.OrderProductDetailsActivity
import fonts.FontLoader
import kotlin.jvm.internal.Ref

/** Turns the picking timer red once the allowed picking time has passed. */
class PickingTimerTickListener(
    @JvmField val pickingTimePerProduct: Int,
    @JvmField val needChangeColorToRed: Ref.BooleanRef,
    @JvmField val activity: OrderProductDetailsActivity
) : Chronometer.OnChronometerTickListener {

    override fun onChronometerTick(chronometer: Chronometer) {
        // The limit is in seconds but is compared in milliseconds. For example, 60 triggers on the
        // first tick more than 60 000 ms after base. The shared flag is cleared first, so later
        // ticks past the limit do nothing.
        if (SystemClock.elapsedRealtime() - chronometer.base > pickingTimePerProduct * 1000L &&
            needChangeColorToRed.element
        ) {
            needChangeColorToRed.element = false
            activity.binding?.let {
                val timer: TextView? = it.chronometer as Chronometer?
                timer?.setTextColor(activity.getColor(R.color.red_500))
            }
            activity.binding?.let {
                val timer: TextView? = it.chronometer as Chronometer?
                timer?.setTypeface(FontLoader.getFont(R.font.montserrat_semi_bold, activity))
            }
        }
    }
}
