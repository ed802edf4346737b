package h2

/** The view model creation extras under their shrunk name. */
typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
