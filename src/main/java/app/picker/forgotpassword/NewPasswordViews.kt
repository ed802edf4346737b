package app.picker.forgotpassword

import bindings.OrderProductDetailsBinding
import eu.garlatra.picker.view.customVews.CustomPasswordStrengthIndicator

// The new-password layout's views in its binding (see ForgotPasswordFragment.onCreateView).

/** The submit button. */
val OrderProductDetailsBinding.primaryView: Any? get() = firstView

/** The close button. */
val OrderProductDetailsBinding.secondaryView: Any? get() = secondView

/** The new password field. */
val OrderProductDetailsBinding.inputView: Any? get() = thirdView

/** The password rules. */
val OrderProductDetailsBinding.indicator: CustomPasswordStrengthIndicator?
    get() = fifthView as CustomPasswordStrengthIndicator?
