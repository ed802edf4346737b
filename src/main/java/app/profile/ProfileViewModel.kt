package app.profile

import analytics.TaggedWrapper
import android.support.v4.media.session.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import account.RepositoryWrapper
import app.core.CodeInputBinding
import app.location.ObjectWrapper
import app.model.resource.Resource
import app.remote2.DeleteAccountJob
import app.remote2.editUserContinuation
import app.remote2.logoutContinuation
import eu.garlatra.domain.requestBodies.EditUserRequestBody
import eu.garlatra.domain.requestBodies.LogoutRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The profile page's view model. [requestUseCase] wraps the UserRepository (saving the profile,
 * signing out, deleting the account); [sharedState] wraps the RequestRepository (on-demand
 * notifications).
 */
class ProfileViewModel(
    val requestUseCase: ObjectWrapper,
    sharedState: TaggedWrapper
) : ViewModel() {

    /** Results of saving the profile. */
    val saveResult = MutableLiveData<Resource<*>>()

    /** Results of signing out. */
    val response = MutableLiveData<Resource<*>>()

    /** Set when an entered value is not valid. */
    val toast = MutableLiveData<Boolean>()

    /** Results of switching the on-demand notifications. */
    val placeholder = MutableLiveData<Resource<*>>()

    /** Results of deleting the account. */
    val loading = MutableLiveData<Resource<*>>()

    /** The on-demand notification setting, sent by sendNotifyMeOnDemand. */
    val repository = sharedState

    /** The job of the request running now, cancelled when the page goes. */
    val viewModelScope = CodeInputBinding(requestUseCase)

    /** The UserRepository wrapped for the account deletion job. */
    val userUseCase: RepositoryWrapper
        get() = RepositoryWrapper(requestUseCase.target)

    /** Saves the profile; the result goes to [saveResult]. */
    fun editUser(body: EditUserRequestBody) {
        viewModelScope.job = CoroutineScope(Dispatchers.IO).launch {
            editUserContinuation(requestUseCase, body, ViewModelAction(this@ProfileViewModel, 2))
        }
    }

    /** Signs out on the server with the stored tokens; the result goes to [response]. */
    fun logout() {
        val body = LogoutRequestBody(
            b_2.b.getString("pref_refresh_token", null),
            b_2.b.getString("user_firebase_token", null)
        )
        viewModelScope.job = CoroutineScope(Dispatchers.IO).launch {
            logoutContinuation(requestUseCase, body, ViewModelAction(this@ProfileViewModel, 1))
        }
    }

    /** Deletes the account; the result goes to [loading]. */
    fun deleteAccount() {
        val job = DeleteAccountJob(RepositoryWrapper(requestUseCase.target), ViewModelAction(this, 3))
        viewModelScope.job = CoroutineScope(Dispatchers.IO).launch { job.run() }
    }
}

/** The name the profile page's on-demand switch sends its setting by. */
fun TaggedWrapper.update(callback: callbacks.ResultCallback?, enabled: Boolean) = sendNotifyMeOnDemand(callback, enabled)
