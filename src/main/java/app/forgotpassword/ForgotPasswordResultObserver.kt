/*
 * Reacts to Resource results in the forgot-password flow, with mode choosing between two steps.
 * Mode 0 handles the first request. On success it hides the loading state and, if the container is
 * not already showing a ForgotPasswordFragment, sets the title and shows a new one, keeping it in
 * pendingEnvironment. On error it passes the code and message to handleError. Any other mode
 * handles the follow-up request. On success it reveals the form of the fragment held in
 * pendingCallback, and on error it hides loading and reports a fixed invalid email or phone
 * message. Both modes ignore statuses other than SUCCESS and ERROR.
 */
package app.forgotpassword

import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import app.delegate.TaskHolder
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.auth.forgotPassword.ForgotPasswordActivity
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import passwordreset.ForgotPasswordFragment
import app.model.resource.Resource
import resource.Status

class ForgotPasswordResultObserver(private val activity: ForgotPasswordActivity, private val mode: Int) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (this.mode) {
            0 -> {
                // The cast fails if anything other than a Resource is posted, and a null result
                // also fails it.
                var resource = result as Resource<*>
                val companion = ForgotPasswordActivity.initialFlag
                var forgotPasswordActivity = activity
                when (resource.status) {
                    Status.SUCCESS -> {
                        forgotPasswordActivity.hideLoadingDelayed()
                        // The type check stops a repeated success from stacking another
                        // ForgotPasswordFragment on top of the one already shown.
                        if (forgotPasswordActivity.currentFragment !is ForgotPasswordFragment) {
                            forgotPasswordActivity.setToolbarTitle(forgotPasswordActivity.getString(R.string.forgot_password_title))
                            var forgotPasswordFragment = ForgotPasswordFragment()
                            forgotPasswordActivity.pendingEnvironment = forgotPasswordFragment
                            forgotPasswordActivity.showFragment(R.id.flFragmentsContainer, forgotPasswordFragment)
                        }
                    }
                    Status.ERROR -> { forgotPasswordActivity.handleError(resource.code, resource.message) }
                    else -> {}
                }
            }
            else -> {
                var resource2 = result as Resource<*>
                val companion2 = ForgotPasswordActivity.initialFlag
                var forgotPasswordActivity = activity
                when (resource2.status) {
                    Status.SUCCESS -> {
                        forgotPasswordActivity.hideLoadingDelayed()
                        var changePasswordFragment = forgotPasswordActivity.pendingCallback
                        // With no fragment stored in pendingCallback, a success only hides the
                        // loading state.
                        if (changePasswordFragment != null) {
                            (changePasswordFragment.requireActivity() as ForgotPasswordActivity).setToolbarTitle(changePasswordFragment.getString(R.string.change_password))
                            (changePasswordFragment.requireActivity() as ForgotPasswordActivity).unusedFlag = true
                            changePasswordFragment.binding!!.formLayout.visibility = View.VISIBLE
                            android.support.v4.media.session.b_2.y(changePasswordFragment.requireActivity())
                            var customTextInputEditText = changePasswordFragment.binding!!.passwordInput as CustomTextInputEditText
                            android.support.v4.media.session.b_2.z(customTextInputEditText.context, customTextInputEditText.binding?.editText as TextInputEditText?)
                        }
                    }
                    Status.ERROR -> {
                        forgotPasswordActivity.hideLoadingDelayed()
                        // The text comes from resources, not from resource.message, so every error
                        // in this mode shows the same message.
                        io.sentry.config.a_2.m0(forgotPasswordActivity, null, forgotPasswordActivity.getString(R.string.error_message_invalid_email_or_phone), forgotPasswordActivity.getString(R.string.ok), null, null, TaskHolder(22, forgotPasswordActivity), null, 1522)
                        android.support.v4.media.session.b_2.y(forgotPasswordActivity)
                    }
                    else -> {}
                }
            }
        }
    }
}
