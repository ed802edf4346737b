package gc

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a required child view of an inflated layout; null when the layout lacks it. */
object ViewLookup {
    @JvmStatic
    fun find(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

    /** The same lookup, under the name the delivery destination screen uses. */
    @JvmStatic
    fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
