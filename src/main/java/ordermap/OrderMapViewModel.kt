package ordermap

import analytics.TaggedWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote2.RepositoryCallAdapter
import app.remote2.TimelineParams
import app.remote2.atStoreCoroutine
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.models.TimeLine
import eu.garlatra.domain.requestBodies.AtStoreRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The order map screen's view model (OrderMapActivity's): the bundle's timeline gives the
 * screen's titles, and the picker reports being at the store.
 */
class OrderMapViewModel(
    /** A TaggedWrapper whose payload is the RequestRepository (the at-store request). */
    @JvmField val sharedState: TaggedWrapper,
    /** The bundle timeline (FetchTimelineUseCase). */
    @JvmField val timelineCall: RepositoryCallAdapter
) : ViewModel() {

    /** The timeline entry at location 0. */
    val title = MutableLiveData<String?>()

    /** The timeline entry at location 1. */
    val infoTitle = MutableLiveData<String?>()

    /** Any other timeline entry. */
    val warningTitle = MutableLiveData<String?>()

    /** Fetches the bundle's timeline and posts its entries' titles. */
    fun loadBundle(bundleId: Long) {
        timelineCall.execute(TimelineParams(bundleId, null)) { result ->
            if (result.status == Status.SUCCESS) {
                for (entry in (result.data as List<*>?).orEmpty()) {
                    val line = entry as TimeLine
                    when (line.location) {
                        0 -> title.value = line.title
                        1 -> infoTitle.value = line.title
                        else -> warningTitle.value = line.title
                    }
                }
            }
        }
    }

    /** Tells the server the picker is at the store, then reloads the titles. */
    fun atStore(bundleId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            atStoreCoroutine(sharedState, AtStoreRequestBody(bundleId)) { result ->
                if (result.status == Status.SUCCESS) loadBundle(bundleId)
            }
        }
    }
}
