/*
 * Handles three sign-in screen buttons with one listener. Submitting sends the typed credentials
 * to the view model. Forgot password opens the reset screen with the typed email. The last button
 * opens an external page. Each branch uses the activity's binding, analytics and startActivity.
 */
package view.signin

import android.content.Intent
import android.net.Uri
import android.view.View
import app.permission.AmplitudeEvents
import eu.garlatra.picker.view.activities.auth.forgotPassword.ForgotPasswordActivity
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity

// eventType: 0 = sign in, 1 = forgot password, otherwise the apply link
class SignInClickListener(private val activity: SignInActivity, private val eventType: Int) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        when (eventType) {
            0 -> {
                activity.apply {
                    // both fields are validated so that each shows its own error
                    val isFormValidation = (binding?.email?.validate() == true) and
                            (binding?.password?.validate() == true)
                    if (isFormValidation) {
                        // Loading shows only when both fields pass; in this document,
                        // SignInStateObserver with eventType 0 hides it again on success or error.
                        showLoading()
                        viewModel.value.returnUserLogin (
                            binding?.email?.getInputText().toString(),
                            binding?.password?.getInputText().toString()
                        )
                    }
                }

            }

            1 -> {
                activity.apply {
                    AmplitudeEvents.trackForgotPasswordClick()

                    val email = binding?.email?.getInputText()
                    val intent = Intent(this, ForgotPasswordActivity::class.java)
                    // A null email becomes the extra text "null" for the same reason.
                    intent.putExtra("tag_email", email.toString())
                    startActivity(intent)
                }
            }

            else -> {
                activity.apply {

                    AmplitudeEvents.trackFontainButtonClick()

                    val url =
                        "https://www.fountain.com/examplecorp/apply/examplecorp-shopper"
                    // ACTION_VIEW lets the system pick a browser; startActivity throws
                    // ActivityNotFoundException if no app can handle the URI.
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)

                }
            }
        }
    }
}
