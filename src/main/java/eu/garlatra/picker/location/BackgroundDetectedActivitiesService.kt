/*
 * Keeps a service running that registers for activity-recognition updates when it is created and
 * removes them when it is destroyed. onCreate builds the client and wraps an Intent for
 * DetectedActivitiesIntentService in a PendingIntent. It then submits a request that carries a
 * 1000 ms interval together with that PendingIntent. onDestroy submits a second call that carries
 * the same PendingIntent object, so the registration made in onCreate is the one removed. Detected
 * activities reach DetectedActivitiesIntentService, not this class.
 */
package eu.garlatra.picker.location

import C6.SheetHandler
import R5.DeferredAction
import R5.ThreadProvider
import T5.Preconditions
import android.app.PendingIntent
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import app.bridge.DelegatingAdapter
import g6.AmplitudeOrderDetailsContinuation
import k6.RequestBundleContinuation
import analytics.TaggedWrapper
import R9.LocationBinder

class BackgroundDetectedActivitiesService : LifecycleService() {

    /**
     * Update interval in milliseconds; 1000 passes both precondition checks in onCreate.
     */
    val intervalMillis = 1000L

    var activityClient: AmplitudeOrderDetailsContinuation? = null
    val binder = LocationBinder()

    /**
     * Set in onCreate and read again in onDestroy, so onDestroy relies on onCreate having run
     * first.
     */
    lateinit var mPendingIntent: PendingIntent

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        activityClient = AmplitudeOrderDetailsContinuation(
            this,
            null,
            AmplitudeOrderDetailsContinuation.api,
            DeferredAction.defaultOptions,
            ThreadProvider.defaultSettings
        )
        val intent = Intent(this, DetectedActivitiesIntentService::class.java)

        // FLAG_MUTABLE lets the sender fill result extras into the intent, and FLAG_UPDATE_CURRENT
        // keeps a single PendingIntent for request code 1 while replacing its extras.
        mPendingIntent = PendingIntent.getService(
            this,
            1,
            intent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        activityClient?.let { registrar ->
            val pi = mPendingIntent

            val interval = intervalMillis
            Preconditions.checkArgument("intervalMillis can't be negative.", interval >= 0L)
            Preconditions.checkCondition("Must set intervalMillis.", interval != Long.MIN_VALUE)
            val request = RequestBundleContinuation(interval, true, null, null, null, false, null, 0L, null)
            request.attributionTag = registrar.attributionTag

            // Start activity updates delivered to the pending intent
            val builder = SheetHandler.builder()
            builder.call = TaggedWrapper(request, 14, pi, false)
            builder.methodKey = 2401

            registrar.submit(1, builder.build())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activityClient?.let { registrar ->
            val pi = mPendingIntent

            // Stop the activity updates registered in onCreate
            val builder = SheetHandler.builder()
            builder.call = DelegatingAdapter(pi)
            builder.methodKey = 2402

            registrar.submit(1, builder.build())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed, so onCreate
        // runs again and registers the updates again.
        return START_STICKY
    }
}
