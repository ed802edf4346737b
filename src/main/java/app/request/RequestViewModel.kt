package app.request

/** The profile page's view model (saving the profile, sign-out, account deletion, notifications). */
typealias RequestViewModel = app.profile.ProfileViewModel
