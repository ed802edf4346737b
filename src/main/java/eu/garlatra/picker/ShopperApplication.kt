package eu.garlatra.picker

import android.content.Context
import analytics.AnalyticsProvider
import analytics.ForegroundTrackingCallbacks
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.support.v4.media.session.b_2
import androidx.core.content.ContextCompat
import appconfig.AppConfig
import com.google.android.gms.internal.measurement.K1_2
import com.google.firebase.analytics.FirebaseAnalytics
import app.di.factory.BaseApplication
import dialogs.DefaultDialogAction
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.orders.chat.ChatActivity
import events.NotificationEvent
import io.intercom.android.sdk.Intercom
import io.sentry.config.a_2
import managers.AppManager
import managers.LocationTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import securestore.MasterKeyStore
import securestore.SecurePreferences

/**
 * Application-wide tracker: counts started activities to keep the foreground and background flags
 * in the companion object, which the push handler reads.
 */
class ShopperApplication : BaseApplication(), Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    /**
     * Only updated here, so this holds the most recently resumed activity. Dialogs from
     * onMessageEvent are shown on it.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // The push handler reads this to hide chat notifications while this screen is on top.
        isChatActivityOpen = activity is ChatActivity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // Flag a missing background permission when the app is launched directly into another screen
        if (currentActivity == null && activity !is MainActivity && (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_BACKGROUND_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACTIVITY_RECOGNITION"
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            hasMissingPermissions = true
        }
        // The first start (count 0 to 1) marks the app as foreground. If the last stop was a
        // configuration change, the background flip was skipped, so this flip is skipped too.
        if (++activityCount == 1 && !isChangingConfiguration) {
            isAppInBackground = false
            isAppInForeground = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Recorded before the decrement so a rotation does not toggle state. Count 1 to 0 with a
        // configuration change leaves the app in the foreground, and the recreated activity's
        // start (0 to 1) also sees the flag and changes nothing.
        isChangingConfiguration = activity.isChangingConfigurations
        if (--activityCount == 0 && !isChangingConfiguration) {
            isAppInBackground = true
            isAppInForeground = false
        }
    }

    /**
     * Secure preferences and AppConfig are filled before super.onCreate() and before any SDK
     * starts, so everything later in startup finds them set.
     */
    override fun onCreate() {
        applicationContext
        // AES-256 key spec using GCM and no padding under the master-key alias.
        // MasterKeyStore.getOrCreate is given this spec.
        val spec: KeyGenParameterSpec? = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
        if (spec == null) {
            throw NullPointerException("KeyGenParameterSpec was null after build() check")
        }
        // The push token is written to b_2.b in onNewToken. Services start only after
        // Application.onCreate, so it exists by then.
        b_2.b = SecurePreferences.create(this, "preferences_file_name", MasterKeyStore.getOrCreate(spec))
        val primaryValue = getString(2131951655)
        val secondaryValue = getString(2131951654)
        AppConfig.primaryValue = primaryValue
        AppConfig.secondaryValue = secondaryValue

        super.onCreate()

        Intercom.initialize(this, getString(2131951963), getString(2131951823))

        AnalyticsProvider.getInstance().sessionTrackingEnabled = true
        val analyticsClient = AnalyticsProvider.getInstance()
        synchronized(analyticsClient) {
            analyticsClient.initialize(this)
        }
        // Foreground tracking callbacks are registered at most once, and only after the client
        // reports it is initialized.
        if (!analyticsClient.foregroundTrackingEnabled && analyticsClient.isInitialized("enableForegroundTracking()")) {
            val callbacks = ForegroundTrackingCallbacks()
            callbacks.client = analyticsClient
            analyticsClient.foregroundTrackingEnabled = true
            registerActivityLifecycleCallbacks(callbacks)
        }

        // These callbacks drive activityCount and currentActivity.
        registerActivityLifecycleCallbacks(this)

        // Creates the single AppManager lazily. The lock keeps concurrent callers from creating
        // two.
        synchronized(AppManager.lock) {
            if (AppManager.instance == null) {
                AppManager.instance = AppManager()
            }
        }
        synchronized(LocationTracker.lock) {
            if (Build.VERSION.SDK_INT < 33) {
                LocationTracker.isPreTiramisu = true
            }
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            LocationTracker.locationManager = locationManager
            locationManager.isProviderEnabled("gps")
        }
        FirebaseAnalytics.getInstance(this)
        // Subscribes onMessageEvent. NotificationEvents posted from the push service arrive on the
        // main thread.
        EventBus.getDefault().register(this)
    }

    /**
     * Null events are ignored. useDefaultMessage shows a fixed string. Otherwise the event's
     * message is shown, but only when it is non-null and the activity is neither destroyed nor
     * finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NotificationEvent?) {
        if (event != null) {
            if (event.useDefaultMessage) {
                val activity = currentActivity
                if (activity != null) {
                    val message = getString(2131952383)
                    a_2.m0(
                        activity, null, message, currentActivity?.getString(2131952464), null, null,
                        DefaultDialogAction(this), null, 1458
                    )
                }
            } else {
                val message = event.message
                if (message != null) {
                    val activity = currentActivity
                    if (activity != null && !activity.isDestroyed) {
                        if (!currentActivity!!.isFinishing) {
                            a_2.m0(
                                currentActivity!!, null, message, currentActivity?.getString(2131952464), null, null,
                                K1_2(event, 5, this), null, 1522
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        var activityCount = 0
        var isChangingConfiguration = false
        var isAppInBackground = true
        var isInBackground by this::isAppInBackground
        var isAppInForeground = false
        var isChatActivityOpen = false
        var hasMissingPermissions = false

        /** The name BaseActivity reads and clears the flag by. */
        var missingBackgroundPermissions: Boolean
            get() = hasMissingPermissions
            set(value) { hasMissingPermissions = value }
    }
}
