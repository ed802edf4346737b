package ui.consumerinfo

import androidx.lifecycle.Observer

/** Hands each non-null value to [onEvent]; the consumer info screen shows its errors with it. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) onEvent(value)
    }
}
