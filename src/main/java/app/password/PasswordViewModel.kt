package app.password

/** The forgot-password screens' view model. */
typealias PasswordViewModel = app.forgotpassword.ForgotPasswordViewModel
