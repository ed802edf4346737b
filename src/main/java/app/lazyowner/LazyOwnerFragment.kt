package app.lazyowner

/** Any fragment whose own default view model factory stands in when its owner has none. */
typealias LazyOwnerFragment = androidx.fragment.app.Fragment
