package app.ui.views

import android.view.View
import android.view.ViewGroup
import app.sequences.ViewGroupIterable
import app.shimmer.ChildIterator

// Yields the view itself first, then the views reached through its children.
public fun viewChildrenSequence(view: View): Sequence<View> = sequence {
    yield(view)
    // A view that is not a ViewGroup yields only itself, a one-element sequence.
    if (view is ViewGroup) {
        yieldAll(ChildIterator(ViewGroupIterable(1, view)))
    }
}
