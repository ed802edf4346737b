/*
 * Routes LiveData updates to a page renderer chosen by kind; only kind 1 is handled, and any other
 * kind ignores the value. For the performance dashboard it hides the page's loading, reports a
 * failed result through the host, and otherwise rebuilds the rate, statistics, period picker and
 * ratings views from the DashboardData.
 */
package common

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.click.ClickListener
import app.dashboard.PerformanceDashboardFragment
import app.dashboard.ScrollClickListener
import app.model.resource.Resource
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.models.dashboard.DashboardData
import eu.garlatra.picker.R
import dates.DateController

/** Observers of a page's loaded data, chosen by kind; 1 is the performance dashboard. */
class FragmentObserver(@JvmField val kind: Int, @JvmField val fragment: Any?) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> showDashboard(fragment as PerformanceDashboardFragment, value as Resource<*>)
            else -> {}
        }
    }

    private fun showDashboard(page: PerformanceDashboardFragment, result: Resource<*>) {
        val host = page.loadingHost()
        // Loading is hidden before the status is checked, so it also goes away on failure.
        host.hideLoading()
        if (result.status != Status.SUCCESS) {
            host.handleError(result.code, result.message)
            return
        }
        val data = result.data as DashboardData? ?: return
        val binding = page.binding ?: return

        binding.rateNameText.text = data.rate.name
        binding.rateValueText.text = data.rate.value

        // Views are cleared first so a repeated update does not duplicate rows; rows follow
        // ascending sequence, each joining the non-null name, value and symbol with spaces, e.g.
        // "Speed 12 %".
        binding.statisticsLayout.removeAllViews()
        for (statistic in data.statistics.sortedBy { it.sequence }) {
            val row = TextView(page.requireContext())
            row.text = listOfNotNull(statistic.name, statistic.value, statistic.symbol).joinToString(" ")
            binding.statisticsLayout.addView(row)
        }

        // The selected period is shown; without one the first is taken.
        val period = data.dates.firstOrNull { it.selected } ?: data.dates.firstOrNull()
        // An already chosen dashDate is kept across updates; only when none is set does the
        // selected or first period become it.
        if (page.dashDate == null) page.dashDate = period
        binding.periodText.text = page.dashDate?.name
        // The sheet lists the periods with the shown one selected; RunnableTask 6 reloads the page
        // with the one chosen.
        data.dates.forEach { it.selected = it.value == page.dashDate?.value }
        // A new DateController is built on each update, over the same dates list whose selected
        // flags were just set to match dashDate by value.
        page.bottomSheet = DateController().apply {
            listener = DateController.Listener(page)
            dates = data.dates
        }
        binding.periodLayout.setOnClickListener(ScrollClickListener(page, 2))
        binding.backToTopLayout.setOnClickListener(ScrollClickListener(page, 0))

        // Only an explicit true shows the ratings; false or null hides both layouts.
        if (data.showRatings == true) {
            binding.ratingsLayout.visibility = View.VISIBLE
            binding.ratingsLinkLayout.visibility = View.VISIBLE
            binding.customerRatingsView.setLastRatedOrderText(data.lastRatedOrdersCount)
            binding.customerRatingsView.setRatings(data.ratings)
            // The rate tags list under the bars; tapping the title shows or hides it (ClickListener 4).
            val tags = binding.ratingsLayout.findViewById<LinearLayout>(R.id.dashboard_rate_tags_layout)
            // Each tag becomes a row such as "Fast (3)"; a null rateTags adds no rows.
            tags.removeAllViews()
            for (tag in data.rateTags.orEmpty()) {
                val row = TextView(page.requireContext())
                row.text = "${tag.tag} (${tag.customerCount})"
                tags.addView(row)
            }
            binding.ratingsTitleText.setOnClickListener(ClickListener(tags, 4, page))
            binding.ratingsLinkLayout.setOnClickListener(ScrollClickListener(page, 1))
        } else {
            binding.ratingsLayout.visibility = View.GONE
            binding.ratingsLinkLayout.visibility = View.GONE
        }
    }
}
