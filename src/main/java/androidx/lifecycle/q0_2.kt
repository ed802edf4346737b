package androidx.lifecycle

/** The view model store under its shrunk name. */
typealias q0_2 = ViewModelStore
