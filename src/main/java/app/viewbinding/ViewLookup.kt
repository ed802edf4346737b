package app.viewbinding

import android.view.View

/** Looks a view up below a layout's root, as the view bindings do. */
object ViewLookup {
    @JvmStatic
    fun findChildById(root: View, id: Int): View? = androidx.viewbinding.ViewBindings.findChildViewById(root, id)
}
