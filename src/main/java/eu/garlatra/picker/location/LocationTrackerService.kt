/*
 * Runs a foreground location service with an ongoing notification and, when allowed, subscribes to
 * periodic high-accuracy location updates. onCreate injects the send-location call and the user
 * repository from the generated component, then posts the notification through startForeground.
 * Only after that does it check the stored access token and ExpiryDateUtils.canTrackLocation
 * before building the location request. The notification's Exit action fires
 * LocationNotificationClickReceiver, which cancels the same notification id and ends the process.
 * Updates are observed with this service as the lifecycle owner.
 */
package eu.garlatra.picker.location

import B9.UserRepository
import B9.SendLocationCall
import R9.LocationViewModel
import R9.LocationRequestHolder
import R9.LocationUpdateHandler
import R9.ObjectWrapper
import R9.ObserverAdapter
import T5.Preconditions
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.IBinder
import android.os.WorkSource
import android.support.v4.media.session.b_2
import androidx.lifecycle.LifecycleService
import com.google.android.gms.location.LocationRequest
import eu.garlatra.picker.R
import j8.ChatViewRef
import lc.ExpiryDateUtils
import s9.ServiceComponentManager
import u9.GeneratedComponentManager
import w1.NotificationBuilder
import L9.ActivityComponentImpl
import app.di.factory.sendLocationCallProvider
import app.di.factory.userRepositoryProvider

class LocationTrackerService : LifecycleService(), GeneratedComponentManager<Any> {


    /**
     * Volatile so that the double-checked locking in generatedComponent sees a manager created on
     * another thread.
     */
    @Volatile
    var componentManager: ServiceComponentManager? = null

    var dataSource: ChatViewRef? = null
    var repository: ObjectWrapper? = null

    var locationClient: LocationViewModel? =
        null

    val lock = Any()
    var initialized = false

    val binder = LocationRequestHolder()

    /**
     * Builds the injected wrappers at most once and also runs the superclass onCreate. onCreate
     * calls this instead of super.onCreate, so removing the call would skip the lifecycle setup.
     */
    fun inject() {
        if (!initialized) {
            initialized = true
            val entryPoint =
                generatedComponent() as ActivityComponentImpl
            dataSource = ChatViewRef(entryPoint.component.sendLocationCallProvider.get() as SendLocationCall)
            repository = ObjectWrapper(entryPoint.component.userRepositoryProvider.get() as UserRepository)
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }


    override fun onBind(i: Intent): IBinder? {
        super.onBind(i)
        return binder
    }

    override fun onCreate() {

        inject()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel("ID", "Name", NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)

        // The builder takes the channel id, so the notification is posted on the channel created
        // just above.
        val builder = NotificationBuilder(applicationContext, channel.id)

        val exitIntent = Intent(
            this, LocationNotificationClickReceiver::class.java
        )
        exitIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Uses request code DEFAULT_STATE (0) and FLAG_IMMUTABLE; the receiver reads nothing from
        // the intent, so no extras need to be filled in.
        val exitPendingIntent = PendingIntent.getBroadcast(
            this,
            DEFAULT_STATE,
            exitIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        builder.notification.icon = R.drawable.ic_home_frag
        builder.setLargeIcon(BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.ic_launcher));
        builder.contentTitle = NotificationBuilder.limitLength("Acme")
        builder.contentText = NotificationBuilder.limitLength("Acme Assistant is running")
        // FLAG_ONGOING_EVENT keeps the user from swiping the notification away, which leaves Exit
        // as the way to dismiss it.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
        builder.addAction(R.drawable.ic_location, "Exit", exitPendingIntent)

        val notification: Notification = builder.build()

        // The location type marks this foreground service as one that uses location, and 12345678
        // is the id that LocationNotificationClickReceiver cancels.
        startForeground(
            12345678, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        )

        val preferences = b_2.b
            ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
        val accessToken = preferences.getString("pref_access_token", null)

        // With no token, or when canTrackLocation returns false, the service stays in the
        // foreground with its notification but requests no locations.
        if (accessToken != null && ExpiryDateUtils.canTrackLocation()) {
            val viewModel = LocationViewModel()
            // The check always holds because the 5000 ms interval is a constant. The request below
            // uses that value as the interval, the minimum interval, the maximum delay and the
            // maximum fix age, adds a 100 m minimum distance and waits for an accurate first fix.
            Preconditions.checkArgument("intervalMillis must be greater than or equal to 0", 5000L >= 0L)
            // High accuracy updates every 5 seconds
            viewModel.locationRequest = LocationRequest.Builder(100, 5000L)
                .setMinUpdateIntervalMillis(5000L)
                .setMinUpdateDistanceMeters(100.0f)
                .setWaitForAccurateLocation(true)
                .setMaxUpdateDelayMillis(5000L)
                .setMaxUpdateAgeMillis(5000L)
                .build()
            viewModel.context = this
            locationClient = viewModel
            val updateHandler = LocationUpdateHandler(this, 2)
            // The service is the lifecycle owner, so the handler receives updates only while the
            // service lives; locationClient keeps the view model reachable.
            viewModel.observe(this, ObserverAdapter(updateHandler))
        }

    }

    override fun onStartCommand(i: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(i, flags, startId)
        // START_NOT_STICKY means that, unlike the two activity services, this one is not recreated
        // after the system kills it.
        return START_NOT_STICKY
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
