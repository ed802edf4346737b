package app.order.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Moves the horizontal list first, then posts the vertical step so it runs on a later pass of the
 * main queue.
 */
class PageSyncRunnable(
    val fragment: OrderFragment,
    val page: Int,
    val targetPage: Int
) : Runnable {
    override fun run() {
        // 1️⃣ Smooth-scroll the horizontal list to the page
        fragment.nextPageState?.targetPosition = page
        fragment.horizontalLayout?.startSmoothScroll(fragment.nextPageState)

        // 2️⃣ Post the scroll step for the vertical list
        (fragment.binding!!.verticalList as RecyclerView).post(ScrollStepRunnable(fragment, targetPage, mode = 0))
    }
}
