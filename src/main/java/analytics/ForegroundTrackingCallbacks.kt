/*
 * Forwards activity resume and pause to the client as entering and leaving the foreground, and
 * ignores the other lifecycle callbacks.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tells the analytics client when the app's activities come to and leave the foreground. */
class ForegroundTrackingCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Null until assigned, and while it is null every callback does nothing, so earlier resumes
     * and pauses are not reported.
     */
    @JvmField
    var client: AnalyticsProvider? = null

    override fun onActivityResumed(activity: Activity) {
        client?.onEnterForeground()
    }

    /**
     * Pause, not stop, counts as leaving, so switching activities reports an exit from the old
     * one, then an enter for the new one.
     */
    override fun onActivityPaused(activity: Activity) {
        client?.onExitForeground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
