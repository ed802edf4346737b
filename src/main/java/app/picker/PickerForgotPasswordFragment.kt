package app.picker

/** The forgot-password step that asks for the email. */
typealias PickerForgotPasswordFragment = forgotpassword.ForgotPasswordFragment
