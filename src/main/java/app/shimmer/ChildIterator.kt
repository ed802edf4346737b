package app.shimmer

import android.view.View
import android.view.ViewGroup
import app.sequences.ViewGroupIterable

/** Every view below the given children, depth first: each child, then the views under it. */
class ChildIterator(children: ViewGroupIterable) : Iterator<View> {

    private val stack = ArrayDeque<Iterator<View>>().apply { addLast(children.iterator()) }

    override fun hasNext(): Boolean {
        while (stack.isNotEmpty() && !stack.last().hasNext()) {
            stack.removeLast()
        }
        return stack.isNotEmpty()
    }

    override fun next(): View {
        if (!hasNext()) throw NoSuchElementException()
        val view = stack.last().next()
        if (view is ViewGroup) {
            stack.addLast(ViewGroupIterable(1, view).iterator())
        }
        return view
    }
}
