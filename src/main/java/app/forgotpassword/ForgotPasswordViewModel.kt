package app.forgotpassword

import androidx.lifecycle.L_2
import androidx.lifecycle.ViewModel
import app.remote2.ForgotPasswordJob
import eu.garlatra.domain.requestBodies.ForgotPasswordRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapping.Mapper
import password.StateRepository

/**
 * The forgot-password screens' view model; [passwordHandler] wraps the PasswordUseCase (asking
 * for the code by email, setting the new password).
 */
class ForgotPasswordViewModel(val passwordHandler: Mapper) : ViewModel() {

    /** The password use case, as the request jobs take it. */
    val mapper = StateRepository(passwordHandler.target)

    /** Results of asking for the code by email. */
    val stateData = L_2()

    /** Results of setting the new password. */
    val eventData = L_2()

    /** [stateData], under the name the activity observes. */
    val successLiveData: L_2
        get() = stateData

    /** [eventData], under the name the activity observes. */
    val errorLiveData: L_2
        get() = eventData

    /** Asks the server to email a code to [email]; the result goes to [stateData]. */
    fun forgotPassword(email: String) {
        val job = ForgotPasswordJob(
            mapper,
            ForgotPasswordRequestBody(email, "YOUR_CLIENT_ID"),
            ForgotPasswordStateForwarder(this, 0)
        )
        CoroutineScope(Dispatchers.IO).launch { job.run() }
    }
}
