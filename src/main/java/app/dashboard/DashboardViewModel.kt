package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.MultiHandler
import app.model.resource.Resource
import kotlinx.coroutines.Job

/**
 * The performance dashboard's view model: [useCase] holds the DashboardFetcher and
 * [dashboardData] the loaded statistics.
 */
class DashboardViewModel(@JvmField val useCase: MultiHandler) : ViewModel() {
    val dashboardData = MutableLiveData<Resource<*>>()

    /** The running request, cancelled when the page is destroyed. */
    var job: Job? = null
}
