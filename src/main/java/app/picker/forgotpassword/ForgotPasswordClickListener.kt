/*
 * Handles clicks on the forgot-password screen's buttons. Kind 0 reads the entered text from the
 * fragment's binding, shows loading and launches a reset-password job on the IO dispatcher. Any
 * other kind closes the hosting activity.
 */
package app.picker.forgotpassword

import android.view.View
import app.coroutines.CoroutineLauncher
import app.coroutines.IoDispatchers
import app.forgotpassword.ForgotPasswordStateForwarder
import app.remote2.ResetPasswordJob
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

public class ForgotPasswordClickListener(
    public val owner: ForgotPasswordFragment,
    public val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = owner.forgotPasswordActivity
                // Nothing happens while the fragment is detached, because only onAttach sets this
                // reference.
                if (activity != null) {
                    // The binding exists only between onCreateView and onDestroy, so a click
                    // outside that window throws here.
                    val binding = owner.binding!!
                    val inputText = (binding.inputView as CustomTextInputEditText).getInputText()
                    activity.showLoading()
                    val viewModel = activity.viewModel
                    val userName = activity.userName
                    val code = activity.code
                    // The job reports its state through this forwarder, which is bound to the
                    // activity's view model.
                    val stateForwarder = ForgotPasswordStateForwarder(viewModel, 1)
                    val mapper = viewModel.mapper
                    // The job gets the user name and code kept by the activity together with the
                    // text just entered.
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(IoDispatchers.io),
                        null,
                        null,
                        ResetPasswordJob(mapper, userName, code, inputText, stateForwarder, null),
                        3
                    )
                }
            }
            else -> {
                // Every kind other than 0 finishes the host activity, which leaves the flow
                // without submitting anything.
                owner.requireActivity().finish()
            }
        }
    }
}
