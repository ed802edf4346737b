package app.picker.forgotpassword

/** The injected fragment base. */
typealias BaseFragment = app.ui2.HiltBaseFragment
