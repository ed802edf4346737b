package Ga

import androidx.lifecycle.Observer

/**
 * Keeps a screen subscribed to a shared result channel it does not act on; [kind] names the
 * screen's channel.
 */
class EventObserver(@JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}
