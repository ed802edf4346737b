/*
 * Supplies one part of the activity's ViewModel setup, chosen by mode: 0 returns the default
 * factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.forgotpassword

import eu.garlatra.picker.view.activities.auth.forgotPassword.ForgotPasswordActivity
import kotlin.jvm.internal.Lambda

class ForgotPasswordViewModelLookup(private val activity: ForgotPasswordActivity, private val mode: Int) : Lambda<Any?>(0), ec.a_2<Any?> {
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
