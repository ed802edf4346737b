package app.common

import app.picker.forgotpassword.ForgotPasswordFragment
import app.picker.forgotpassword.indicator

/** A text-change callback for [target]; [kind] 24 rates the new password as it is typed. */
class DispatchingCallback(private val kind: Int, private val target: Any) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            24 -> (target as ForgotPasswordFragment).binding?.indicator?.checkPassword(text)
        }
    }
}
