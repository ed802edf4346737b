/*
 * Handles the two clicks of ForgotPasswordFragment: id 0 submits the typed code and swaps in
 * ResetPasswordFragment, and any other id re-sends the reset email and shows a toast.
 */
package app.ui

import android.view.View
import android.widget.Toast
import app.ui.reset.ResetPasswordFragment
import eu.garlatra.picker.R

class ForgotClickListener(
    private val source: ForgotPasswordFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                // submit the entered code and move on to the next step
                source.run {
                    activity2?.run {
                        val binding = source.binding!!
                        secondaryText = binding.codeInput.getText()
                        toolbarTitle = getString(R.string.title_enter_new_password)
                        // The code text is copied into secondaryText first, and the new fragment
                        // is kept in pendingCallback on the activity before being shown.
                        pendingCallback =
                            ResetPasswordFragment()
                        showFragment(
                            R.id.flFragmentsContainer,
                            pendingCallback as ResetPasswordFragment
                        )
                    }
                }
            }

            else -> {
                // resendVerificationCode
                source.run {
                    activity2?.run {
                        sendResetEmail(email!!)
                    }
                    // The toast is outside the activity2 null check, so it runs on every click of
                    // this branch; a null email throws before reaching it.
                    Toast.makeText(requireContext(), getString(R.string.code_resent), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
