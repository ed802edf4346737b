package androidx.lifecycle

/** The view model factory under its shrunk name. */
typealias n0_2 = ViewModelProvider.Factory
