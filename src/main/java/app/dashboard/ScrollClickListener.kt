/*
 * Handles three dashboard click actions chosen by kind. A kind of 0 calls fullScroll on the scroll
 * view, 1 scrolls to just below the customer ratings view, and any other value opens the period
 * bottom sheet; each logs an analytics label.
 */
package app.dashboard

import analytics.Analytics

import android.view.View

class ScrollClickListener(
    private val fragment: PerformanceDashboardFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = fragment.binding!!
                binding.scrollView.fullScroll(33)
                Analytics.getInstance()
                Analytics.getInstance()
                Analytics.trackPerformanceDashboard("Back to top")
            }
            1 -> {
                val binding = fragment.binding!!
                val ratingsBinding = fragment.binding!!
                // The target y is the ratings view's bottom plus ratingsOffset, so 900 plus 300
                // gives 1200.
                val startY = ratingsBinding.customerRatingsView.bottom + fragment.ratingsOffset
                binding.scrollView.scrollTo(0, startY)
                Analytics.getInstance()
                Analytics.getInstance()
                Analytics.trackPerformanceDashboard("Customer ratings")
            }
            else -> {
                Analytics.getInstance()
                Analytics.getInstance()
                Analytics.trackPerformanceDashboard("Period opened")
                // Nothing opens when the fragment has no bottomSheet.
                fragment.bottomSheet?.show(fragment.childFragmentManager, "BottomCallFragment")
            }
        }
    }
}
