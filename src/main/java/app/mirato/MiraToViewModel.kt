package app.mirato

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource
import app.provider.RepositoryProvider
import kotlinx.coroutines.Job

/**
 * The bundle rating screen's view model (the DI code names it BundleDetailsViewModel): [useCase]
 * holds the BundleRepository, [feedbackBody] the loaded rating form, [miraToResult] the result of
 * sending a rating.
 */
class MiraToViewModel(@JvmField val useCase: RepositoryProvider) : ViewModel() {
    val feedbackBody = MutableLiveData<Resource<*>>()
    val miraToResult = MutableLiveData<Resource<*>>()

    /** The names the screen observes [feedbackBody] and [miraToResult] by. */
    val bundleData: MutableLiveData<Resource<*>> get() = feedbackBody
    val errorData: MutableLiveData<Resource<*>> get() = miraToResult

    /** The running request, cancelled when the screen closes. */
    var job: Job? = null
}
