package app.views

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks views up for the hand-written bindings of the order screen's fragments. */
object ViewBinder {

    /** The view with [id] at or below [root], or null when the layout lacks it. */
    @JvmStatic
    fun findRequiredView(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    /**
     * Whether the fragment's getContext fix is turned off for [context]. It never is here, so a
     * fragment returns no context before it is attached.
     */
    @JvmStatic
    fun isHiltContext(context: Context?): Boolean = false
}
