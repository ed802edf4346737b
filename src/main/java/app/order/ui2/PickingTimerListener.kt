/*
 * Turns the secondary button orange and bold once the chronometer passes the current order's
 * picking time per product.
 */
package app.order.ui2

import android.os.SystemClock
import android.widget.Chronometer
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import kotlin.jvm.internal.Ref

class PickingTimerListener(private val activity: OrderActivity, private val needChangeColorToRed: Ref.BooleanRef) : Chronometer.OnChronometerTickListener {
    override fun onChronometerTick(chrnmtr: Chronometer): Unit = with(activity){
        // The limit is in seconds: a value of 30 triggers once more than 30,000 ms have passed
        // since the chronometer's base.
        if (SystemClock.elapsedRealtime() - chrnmtr.base > currentOrder.pickingTimePerProduct.toLong() * 1000L) {
            if (needChangeColorToRed.element) {
                // The flag is cleared on the first change, so later ticks skip the restyling.
                needChangeColorToRed.element = false
                binding?.secondaryButton?.setTextColor(getColor(R.color.orange))
                binding?.secondaryButton?.typeface = androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.poppinsbold)
            }
        }
    }
}
