/*
 * Builds an OrderProductDetailsBinding from the forgot-password code layout, then reads its five
 * view slots back under code-step names. inflate finds each view by id and puts it in a fixed
 * slot. The extension properties cast those same slots back, so both must keep the same order.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import bindings.OrderProductDetailsBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomCodeInput

// The code step's layout (fragment_forgot_password_code) in its binding.

/** Inflates the code step's layout. */
fun OrderProductDetailsBinding.Companion.inflate(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToParent: Boolean
): OrderProductDetailsBinding {
    // When attachToParent is true, inflate returns container rather than the layout's own root, so
    // the binding's root and the lookups then start from the container.
    val root = inflater.inflate(R.layout.fragment_forgot_password_code, container, attachToParent)
    // The slot order here (code input, confirm, resend, email, error) is the order the getters
    // below read. Swapping two arguments makes a getter's cast fail.
    return OrderProductDetailsBinding(
        root,
        root.findViewById<CustomCodeInput>(R.id.forgot_password_code),
        root.findViewById<Button>(R.id.forgot_password_confirm),
        root.findViewById<TextView>(R.id.forgot_password_resend),
        root.findViewById<TextView>(R.id.forgot_password_email_text),
        root.findViewById<TextView>(R.id.forgot_password_error),
        1
    )
}

/**
 * Each getter casts its slot on every call, and throws ClassCastException if that slot holds a
 * view of another type.
 */
val OrderProductDetailsBinding.codeInput: CustomCodeInput get() = firstView as CustomCodeInput
val OrderProductDetailsBinding.confirmButton: Button get() = secondView as Button
val OrderProductDetailsBinding.resendCodeText: TextView get() = thirdView as TextView
val OrderProductDetailsBinding.emailText: TextView get() = fourthView as TextView
val OrderProductDetailsBinding.errorText: TextView get() = fifthView as TextView
