package app.account

/** Routes an account request's result into one of the profile view model's streams. */
typealias AccountResultHandler = app.profile.ViewModelAction
