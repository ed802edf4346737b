package passwordreset

/** The forgot-password step that asks for the code sent by email. */
typealias ForgotPasswordFragment = app.ui.ForgotPasswordFragment
