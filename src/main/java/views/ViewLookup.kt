package views

/** The view-binding helper under the name the custom views use. */
typealias ViewLookup = androidx.viewbinding.ViewBindings
