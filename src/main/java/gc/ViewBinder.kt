package gc

/** The view-binding helper: `findChildViewById(root, id)` looks a view up below the root. */
typealias ViewBinder = androidx.viewbinding.ViewBindings
