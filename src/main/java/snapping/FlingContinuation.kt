package snapping

/** The continuation a snapping fling's approach resumes. */
typealias FlingContinuation = kotlin.coroutines.Continuation<Any?>
