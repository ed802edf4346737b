package app.dashboard

import app.remote.DashboardFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches the dashboard for the given date and hands the result over on the main thread.
fun fetchDashboard(viewModel: DashboardViewModel, date: String?): suspend CoroutineScope.() -> Unit = {
    // A missing date asks for the default period.
    val result = (viewModel.useCase.target as DashboardFetcher).fetchDashboard(date ?: "")
    withContext(Dispatchers.Main) {
        // LiveData values must be set on the main thread, hence the switch from the IO dispatcher.
        viewModel.dashboardData.value = result
    }
}
