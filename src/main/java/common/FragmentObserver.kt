package common

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.dashboard.PerformanceDashboardFragment
import app.dashboard.ScrollClickListener
import app.model.resource.Resource
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.models.dashboard.DashboardData
import period.PeriodBottomSheet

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
        host.hideLoading()
        if (result.status != Status.SUCCESS) {
            host.handleError(result.code, result.message)
            return
        }
        val data = result.data as DashboardData? ?: return
        val binding = page.binding ?: return

        binding.rateNameText.text = data.rate.name
        binding.rateValueText.text = data.rate.value

        binding.statisticsLayout.removeAllViews()
        for (statistic in data.statistics.sortedBy { it.sequence }) {
            val row = TextView(page.requireContext())
            row.text = listOfNotNull(statistic.name, statistic.value, statistic.symbol).joinToString(" ")
            binding.statisticsLayout.addView(row)
        }

        // The selected period is shown; without one the first is taken.
        val period = data.dates.firstOrNull { it.selected } ?: data.dates.firstOrNull()
        if (page.dashDate == null) page.dashDate = period
        binding.periodText.text = page.dashDate?.name
        page.bottomSheet = PeriodBottomSheet(data.dates) { date ->
            page.dashDate = date
            page.loadDashboard()
        }
        binding.periodLayout.setOnClickListener(ScrollClickListener(page, 2))
        binding.backToTopLayout.setOnClickListener(ScrollClickListener(page, 0))

        if (data.showRatings == true) {
            binding.ratingsLayout.visibility = View.VISIBLE
            binding.ratingsLinkLayout.visibility = View.VISIBLE
            binding.customerRatingsView.setLastRatedOrderText(data.lastRatedOrdersCount)
            binding.ratingsLinkLayout.setOnClickListener(ScrollClickListener(page, 1))
        } else {
            binding.ratingsLayout.visibility = View.GONE
            binding.ratingsLinkLayout.visibility = View.GONE
        }
    }
}
