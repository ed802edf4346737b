/*
 * Shows the email step of the forgot-password flow. onAttach keeps the host activity, onCreateView
 * inflates the layout and wraps its email field and send button in a ForgotPasswordEmailBinding,
 * and onViewCreated prefills the activity's email and wires the send button.
 */
package forgotpassword

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.click.ClickHandler
import app.ui.support.ViewUtils
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.auth.forgotPassword.ForgotPasswordActivity
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import fragment.BaseActivityFragment

/** The first forgot-password step: the picker enters the email the code is sent to. */
class ForgotPasswordFragment : BaseActivityFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; the !! uses in onViewCreated rely on
     * onCreateView having run first.
     */
    var binding: ForgotPasswordEmailBinding? = null

    /**
     * Stays null until onAttach runs, and onViewCreated reads it with a safe call.
     */
    var forgotPasswordActivity: ForgotPasswordActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This unchecked cast throws ClassCastException under any other host, so the fragment
        // works only inside ForgotPasswordActivity.
        forgotPasswordActivity = context as ForgotPasswordActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_forgot_password_email, container, false)
        binding = ForgotPasswordEmailBinding(
            view,
            view.findViewById(R.id.forgot_password_email),
            view.findViewById(R.id.forgot_password_send)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email typed on the sign-in screen is offered again.
        val email = forgotPasswordActivity?.email
        // TextUtils.isEmpty treats null and empty alike, so a missing activity or email leaves the
        // field untouched.
        if (!TextUtils.isEmpty(email)) {
            binding!!.emailInput.inputText = email
        }
        binding!!.sendButton.setOnClickListener(ClickHandler(4, this))
        ViewUtils.applyClickEffect(binding!!.sendButton)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}

/** The email step's views (layout fragment_forgot_password_email). */
class ForgotPasswordEmailBinding(
    val root: View,
    val emailInput: CustomTextInputEditText,
    val sendButton: Button
)
