/*
 * Runs one of four lifecycle observers, chosen by kind, and casts target and payload to the types
 * each branch needs. Kind 0 removes a provider from its registry on destroy. Kind 1 cancels a job
 * on destroy and otherwise sets or clears a queue flag as the current state moves across a stored
 * state. Kind 2 installs a back-invoked dispatcher on create. The remaining kind refreshes a
 * permission status when a chosen event arrives.
 */
package app.ui.views

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.t_2
import app.coroutines.CancellableJob
import app.navigation.BackInvokedApi
import app.navigation.BackNavigationDispatcher
import app.navigation.HostActivity
import app.permissions.GrantedStatus
import app.permissions.PermissionStateHolder

// kind selects which of the bundled lifecycle observers runs.
public class LifecycleEventHandler(
    public val target: Any,
    public val kind: Int,
    public val payload: Any
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val registry = target as ProviderRegistry
                // Only ON_DESTROY removes the provider, so the registry keeps it for the owner's
                // whole life.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    registry.remove(payload as RegisteredProvider)
                }
            }
            1 -> {
                val controller = target as t_2
                val job = payload as CancellableJob
                // Once the owner is destroyed, the job is cancelled before a() runs on the target.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    job.cancel(null)
                    controller.a()
                } else {
                    // Lifecycle.State values are ordered, so a negative result means the current
                    // state is below b. For example, STARTED compared with RESUMED is negative.
                    val compareTo = source.lifecycle.currentState.compareTo(controller.b)
                    val queue = controller.c
                    if (compareTo < 0) {
                        // While the state stays below b the flag stays set. It is cleared only
                        // when the state climbs back to b or above.
                        queue.a = true
                    } else if (queue.a) {
                        // If queue.b is already set, returning to b or above throws instead of
                        // resuming.
                        if (queue.b) {
                            throw IllegalStateException("Cannot resume a finished dispatcher")
                        }
                        queue.a = false
                        queue.a()
                    }
                }
            }
            2 -> {
                val dispatcher = target as BackNavigationDispatcher
                val host = payload as HostActivity
                // Only ON_CREATE installs the invoker. Registration is then updated according to
                // whether any callbacks are enabled.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker = BackInvokedApi.dispatcherFor(host)
                    dispatcher.invoker = invoker
                    dispatcher.updateRegistration(dispatcher.hasEnabledCallbacks)
                }
            }
            else -> {
                val permissionState = payload as PermissionStateHolder
                // target holds the single event this observer reacts to, and every other event is
                // ignored.
                if (event == target as Lifecycle.Event) {
                    val status = permissionState.status
                    // A status already equal to GrantedStatus is left alone. Otherwise it is
                    // re-read from currentStatus().
                    if (status.value != GrantedStatus) {
                        status.value = permissionState.currentStatus()
                    }
                }
            }
        }
    }
}
