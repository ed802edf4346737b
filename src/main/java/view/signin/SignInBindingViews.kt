package view.signin

import bindings.OrderProductDetailsBinding
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

// The sign-in layout's slots in its binding (see SignInActivity.onCreate).

/** The email field. */
val OrderProductDetailsBinding.email: CustomTextInputEditText?
    get() = fourthView as CustomTextInputEditText?

/** The password field. */
val OrderProductDetailsBinding.password: CustomTextInputEditText?
    get() = fifthView as CustomTextInputEditText?
