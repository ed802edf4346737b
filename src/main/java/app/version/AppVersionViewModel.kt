package app.version

/** The sign-in screen's view model (sign-in and the app version check). */
typealias AppVersionViewModel = view.signin.SignInViewModel
