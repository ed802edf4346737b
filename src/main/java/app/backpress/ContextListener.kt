package app.backpress

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import components.GeneratedComponentManager

/**
 * Injects an activity as soon as it has a context: builds the activity's component, which checks
 * that the application holds the DI graph. kind names the activity (24 start, 7 main, 2 sign-in,
 * ...); none of them has members to set.
 */
class ContextListener(private val activity: ComponentActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        (activity as GeneratedComponentManager<*>).generatedComponent()
    }
}
