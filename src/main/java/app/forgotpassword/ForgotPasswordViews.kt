package app.forgotpassword

import bindings.ActivityBinding
import bindings.OrderProductDetailsBinding

// The views the forgot-password results update, under the names the result observer uses.

/** The new-password page's panel shown once the password is changed. */
val OrderProductDetailsBinding.formLayout: android.view.View get() = fourthView as android.view.View

/** The new-password page's password field. */
val OrderProductDetailsBinding.passwordInput: Any? get() = thirdView

/** A CustomTextInputEditText's inner field. */
val ActivityBinding.editText: Any? get() = secondView
