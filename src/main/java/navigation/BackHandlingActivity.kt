package navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** An activity whose back dispatcher takes the window's back-invoked dispatcher once created (API 33+). */
open class BackHandlingActivity : ComponentActivity() {
    fun addObserverForBackInvoker(dispatcher: BackPressedDispatcher) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE && android.os.Build.VERSION.SDK_INT >= 33) {
                dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher)
            }
        })
    }
}
