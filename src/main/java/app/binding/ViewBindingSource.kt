package app.binding

/** The binding of one list item's views. */
typealias ViewBindingSource = androidx.viewbinding.ViewBinding
