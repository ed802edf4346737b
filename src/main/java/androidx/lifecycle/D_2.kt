package androidx.lifecycle

class D_2 {
    lateinit var a: Lifecycle.State
    lateinit var b: LifecycleEventObserver

    /**
     * Both fields must be set before the first call, or lateinit access throws.
     */
    fun a(provider: LifecycleOwner, event: Lifecycle.Event) {
        val newState = event.targetState
        // the observer sees the lower of both states while handling the event
        a = minOf(a, newState)
        b.onStateChanged(provider, event)
        // Only after dispatch does the state move to the event's target.
        a = newState
    }
}
