package banking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** Dispatches a service's lifecycle events to the lifecycle [registry] of [owner]. */
class BankingConfirmAction(owner: LifecycleOwner) {
    @JvmField
    val registry = LifecycleRegistry(owner)

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        registry.handleLifecycleEvent(event)
    }
}
