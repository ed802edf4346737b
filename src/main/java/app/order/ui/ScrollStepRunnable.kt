package app.order.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Mode 0 starts the vertical scroll and schedules a mode 1 step. Any other mode finishes the jump.
 */
class ScrollStepRunnable(
    val fragment: OrderFragment,
    val targetPage: Int,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            // The wait grows with the distance from the last stored position. For example, 30 rows
            // away waits 1200 ms. Above 1000 rows it falls back to 1200 ms.
            0 -> {
                // 1️⃣ Smooth-scroll the vertical list to the target
                fragment.prevPageState?.targetPosition = targetPage
                fragment.verticalLayout?.startSmoothScroll(fragment.prevPageState)

                // 2️⃣ Finish after a delay that depends on the distance
                fragment.scrollHandler?.postDelayed(
                    ScrollStepRunnable(fragment, targetPage, mode = 1),
                    when (kotlin.math.abs(fragment.currentPosition - targetPage)) {
                        in 0..10   -> 400L
                        in 11..22  -> 800L
                        in 23..33  -> 1200L
                        in 34..44  -> 1500L
                        in 45..70  -> 1800L
                        in 71..100 -> 2200L
                        in 101..1000 -> 3000L
                        else -> 1200L
                    }
                )

            }
            else -> {
                // 3️⃣ Pass the scroll listener to the vertical list, then store the position
                (fragment.binding!!.verticalList as RecyclerView).addOnScrollListener(fragment.scrollListener)
                // Set only after the delay, so the next jump's distance is measured from the last
                // finished target.
                fragment.currentPosition = targetPage
            }
        }
    }
}
