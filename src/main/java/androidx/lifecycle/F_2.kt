/*
 * Makes a Service a LifecycleOwner by forwarding each service callback as a lifecycle event to b
 * before calling super. The lifecycle property exposes b's registry cast to LifecycleRegistry.
 */
package androidx.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.annotation.CallSuper
import banking.BankingConfirmAction

abstract class F_2 : Service(), LifecycleOwner {
    final override val lifecycle: Lifecycle
        get() = b.registry as LifecycleRegistry

    @JvmField
    val b = BankingConfirmAction(this)

    @CallSuper
    override fun onCreate() {
        b.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    @CallSuper
    final override fun onStart(intent: Intent?, startId: Int) {
        b.handleLifecycleEvent(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }

    /**
     * Binding sends the same ON_START event as onStart, so a service that is only bound gets it
     * too, and no binder is returned.
     */
    override fun onBind(intent: Intent): IBinder? {
        b.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return null
    }

    @CallSuper
    override fun onDestroy() {
        // ON_STOP is sent before ON_DESTROY, so observers see the stop before teardown.
        b.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        b.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
