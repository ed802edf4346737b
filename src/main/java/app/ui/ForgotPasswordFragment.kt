/*
 * Shows the verification-code step of a password reset inside ForgotPasswordActivity. It inflates
 * its layout, fills in the activity's email, and wires the code input and two buttons to
 * CodeInputCollector and ForgotClickListener. The activity reference is set in onAttach and the
 * binding in onCreateView. Both must exist before onViewCreated runs, which dereferences them with
 * !!.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.databinding.OrderProductDetailsBinding
import app.ui.support.ViewUtils
import eu.garlatra.picker.view.activities.auth.forgotPassword.ForgotPasswordActivity

class ForgotPasswordFragment : BaseInjectedFragment() {

    var activity2: ForgotPasswordActivity? = null

    var binding: OrderProductDetailsBinding? =
        null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to any other Context throws ClassCastException.
        activity2 = context as ForgotPasswordActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            OrderProductDetailsBinding.inflate(
                inflater,
                container,
                false
            )

        return binding?.root as LinearLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view lifecycle is at least started, so confirm-button
        // updates pause when the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding!!.codeInput.getCodeTextWatcherAsFlow().collect(
                CodeInputCollector(
                    0,
                    this@ForgotPasswordFragment
                )
            )
        }

        binding!!.confirmButton.setOnClickListener(
            ForgotClickListener(
                this,
                0
            )
        )
        binding!!.resendCodeText.setOnClickListener(
            ForgotClickListener(
                this,
                1
            )
        )

        ViewUtils.linkTraversal(binding!!.confirmButton, binding!!.resendCodeText)

        binding!!.emailText.text = activity2!!.email
        // OR keeps the existing paint flags and adds underlining.
        binding!!.resendCodeText.paintFlags = binding!!.resendCodeText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
