package app.profile

/** The injected fragment base. */
typealias BaseFragment = app.ui2.HiltBaseFragment
