package app.ui.reset

/** The forgot-password step that asks for the new password. */
typealias ResetPasswordFragment = app.picker.forgotpassword.ForgotPasswordFragment
