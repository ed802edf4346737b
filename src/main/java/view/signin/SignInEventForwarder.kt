package view.signin

import app.model.resource.Resource

/** Passes a loaded result on to the sign-in view model: kind 0 the app version check, else sign-in. */
class SignInEventForwarder(private val viewModel: SignInViewModel, private val kind: Int) :
    (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {
        when (kind) {
            0 -> viewModel.loginState.postValue(result)
            else -> viewModel.loginEvents.postValue(result)
        }
    }
}
