package app.orderdetails

/** The screen fragments of this package are Hilt fragments: their base builds the fragment component and view model factory. */
typealias BaseFragment = app.ui2.HiltBaseFragment
