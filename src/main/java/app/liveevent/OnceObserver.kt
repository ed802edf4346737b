package app.liveevent

import androidx.lifecycle.Observer

// Passes a value on to the wrapped observer only while it is marked as pending.
class OnceObserver(val observer: Observer<Any?>) : Observer<Any?> {
    var pending = false

    override fun onChanged(value: Any?) {
        if (pending) {
            // Cleared before forwarding, so each mark lets exactly one value through; later
            // deliveries are dropped.
            pending = false
            observer.onChanged(value)
        }
    }
}
