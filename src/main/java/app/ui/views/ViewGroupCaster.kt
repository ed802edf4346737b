/*
 * Maps a view to a ViewGroupIterable over it when the view is a ViewGroup, and to null otherwise,
 * so callers descend only into container views. INSTANCE is the shared instance.
 */
package app.ui.views

import android.view.View
import android.view.ViewGroup
import app.sequences.ViewGroupIterable
import kotlin.jvm.internal.Lambda

public class ViewGroupCaster(arity: Int) : Lambda<ViewGroupIterable?>(arity), (View) -> ViewGroupIterable? {

    override fun invoke(view: View): ViewGroupIterable? {
        val group = if (view is ViewGroup) view else null
        return if (group != null) ViewGroupIterable(1, group) else null
    }

    public companion object {
        @JvmField
        public val INSTANCE: ViewGroupCaster = ViewGroupCaster(1)
    }
}
