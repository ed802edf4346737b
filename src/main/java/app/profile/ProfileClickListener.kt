/*
 * Handles clicks for four profile buttons, with branch choosing the action and owner supplying the
 * user, binding, view model and launcher it reads. Branch 0 opens banking details with the stored
 * IBAN and BIC. Branch 1 checks the entered name and email and passes them on only if every check
 * passes. Branch 2 and any other branch pass fixed strings and a continuation holding the fragment
 * to a_2.m0.
 */
package app.profile

import android.content.Intent
import android.util.Patterns
import android.view.View
import app.core.RequestBundleContinuation
import app.location.ObjectWrapper
import com.google.firebase.messaging.q_2
import eu.garlatra.picker.view.activities.bankingDetails.BankingDetailsActivity
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import io.sentry.config.a_2

class ProfileClickListener(val owner: ProfileFragment, val branch: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                val h = owner
                val intent = Intent(h.requireBaseActivity(), BankingDetailsActivity::class.java)
                // With no user loaded, both extras are null.
                intent.putExtra("iban", h.user?.iban)
                intent.putExtra("bic", h.user?.bic)
                // The launch is skipped while bankingLauncher is null, which holds until
                // onViewCreated registers it.
                h.bankingLauncher?.launch(intent)
            }

            1 -> {
                val h = owner
                val firstName =
                    (h.binding!!.firstNameField as CustomTextInputEditText).getInputText()
                val lastName =
                    (h.binding!!.lastNameField as CustomTextInputEditText).getInputText()
                val email = (h.binding!!.emailField as CustomTextInputEditText).getInputText()
                // The checks do not stop at the first failure, so an empty first name, an empty
                // last name and a bad email set toast three times, and the toast observer is
                // called for each.
                var isValid = true

                // Trimming every char up to a space removes spaces and control characters, so a
                // name of only whitespace counts as empty.
                if (firstName.trim { it <= ' ' }.isEmpty()) {
                    isValid = false
                    h.viewModel.toast.value = true
                }

                if (lastName.trim { it <= ' ' }.isEmpty()) {
                    isValid = false
                    h.viewModel.toast.value = true
                }

                // matches() requires the whole text to fit the pattern, not just a part of it.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    isValid = false
                    h.viewModel.toast.value = true
                }

                // The values are handed to q_2 only after all three checks pass.
                if (isValid) {
                    a_2.m0(
                        h.requireBaseActivity(),
                        null,
                        h.getString(2131951708),
                        h.getString(2131952581),
                        h.getString(2131952445),
                        null,
                        q_2(h, firstName, lastName, email),
                        null,
                        1506
                    )
                }
            }

            2 -> {
                val h = owner
                a_2.m0(
                    h.requireBaseActivity(),
                    null,
                    h.getString(2131951706),
                    h.getString(2131952581),
                    h.getString(2131952445),
                    null,
                    RequestBundleContinuation(16, h),
                    null,
                    1506
                )
            }

            else -> {
                val h = owner
                a_2.m0(
                    h.requireBaseActivity(),
                    h.getString(2131952355),
                    h.getString(2131952352),
                    h.getString(2131952354),
                    h.getString(2131952306),
                    null,
                    ObjectWrapper(18, h),
                    null,
                    1504
                )
            }

        }
    }
}
