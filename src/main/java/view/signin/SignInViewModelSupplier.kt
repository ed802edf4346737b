/*
 * Returns, by the eventType fixed at construction, the activity's ViewModel provider factory (0),
 * its ViewModelStore (1) or its default creation extras (otherwise), typed as Any so callers must
 * cast.
 */
package view.signin

import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity

class SignInViewModelSupplier(private val activity: SignInActivity, private val eventType: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (eventType) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }

            1 -> {
                activity.viewModelStore
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }

    }
}
