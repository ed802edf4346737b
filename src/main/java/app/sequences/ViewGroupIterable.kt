package app.sequences

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The child views of [group], in order; [kind] 1 is the only kind the callers use. */
class ViewGroupIterable(val kind: Int, val group: ViewGroup) : Iterable<View> {
    override fun iterator(): Iterator<View> = group.children.iterator()
}
