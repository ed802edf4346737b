package view.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.support.v4.media.session.b_2
import app.location.ObjectWrapper
import app.model.resource.Resource
import app.remote2.RepositoryCallAdapter
import app.remote2.fetchProfileContinuation
import app.remote2.loginContinuation
import config.ApiConfig
import eu.garlatra.domain.models.Status
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.ExpiryDateUtils
import unnamed.AuthResultCallback

/**
 * The sign-in screen's view model. [identityUseCase] wraps the UserRepository (sign-in and the
 * current user); the app version check gets the device parameters.
 */
class SignInViewModel(
    val identityUseCase: ObjectWrapper,
    appVersionCall: RepositoryCallAdapter
) : ViewModel() {

    /** The device parameters go here. */
    val repository = SignInRepository(appVersionCall)

    /** Results of the app version check (a Response with forceUpdate). */
    val loginState = MutableLiveData<Resource<*>>()

    /** Results of signing in. */
    val loginEvents = MutableLiveData<Resource<*>>()

    /**
     * Asks the token endpoint for tokens with [email] and [password]. On success the tokens and
     * then the signed-in user are stored before the result is posted, so the screen that opens
     * next finds them.
     */
    fun returnUserLogin(email: String, password: String) {
        val url = "https://" + ApiConfig.baseHost + "connect/token"
        viewModelScope.launch(Dispatchers.IO) {
            loginContinuation(identityUseCase, url, email, password, AuthResultCallback { result ->
                if (result.status == Status.SUCCESS) {
                    ExpiryDateUtils.saveTokens(result.data?.tokens)
                    loadUser(result)
                } else {
                    loginEvents.value = result
                }
            })
        }
    }

    /** Loads the signed-in user (fetchProfileContinuation) into "user_data", then posts [loginResult] (or the user error). */
    private fun loadUser(loginResult: Resource<*>) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchProfileContinuation(identityUseCase) { userResult ->
                if (userResult.status == Status.SUCCESS && userResult.data != null) {
                    b_2.b.edit().putString("user_data", JsonParser().toJson(userResult.data)).apply()
                    loginEvents.value = loginResult
                } else {
                    // Without the user the session can't be used, so the tokens are dropped again.
                    ExpiryDateUtils.saveTokens(null)
                    loginEvents.value = userResult
                }
            }
        }
    }
}

