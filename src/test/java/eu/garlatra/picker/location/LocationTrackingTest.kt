package eu.garlatra.picker.location

import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.SystemClock
import android.provider.Settings
import app.permission.PermissionManager
import backend.BackendState
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * Signed in with an order on the orders page, the home screen's permission chain starts the location and the
 * activity services; the host creates them, and hands them the fixes and detections that Play services would.
 * The chain runs once a process, so each job has its own test class (and JVM).
 */
abstract class ActiveOrderTest : BackendTest() {
    val app get() = RuntimeEnvironment.getApplication()
    private val started = ArrayList<Intent>()

    @Before
    fun signInWithAnActiveOrder() {
        // The chain's first step asks to display over other apps; here the picker has allowed it.
        ShadowSettings.setCanDrawOverlays(true)
        AppRunner.signInToHome(backend.email(), backend.password())
        assertTrue(AppRunner.waitFor { PermissionManager.trackingStarted })
        started.addAll(generateSequence { shadowOf(app).nextStartedService })
    }

    /** Creates and starts the service of [type] that the app asked for, as the system does. */
    fun <T : Service> start(type: Class<T>): T {
        val intent = started.first { it.component?.className == type.name }
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get().also { AppRunner.idle() }
    }

    fun fix(tracker: LocationTrackerService, latitude: Double, longitude: Double) {
        tracker.locationClient!!.value = Location("fused").also { it.latitude = latitude; it.longitude = longitude }
        AppRunner.idle()
    }

    /** Play services reports [type] at [confidence] through the pending intent that the app registered. */
    fun detect(detector: BackgroundDetectedActivitiesService, type: Int, confidence: Int) {
        val activities = arrayListOf(DetectedActivity(type, confidence))
        val result = ActivityRecognitionResult(activities, System.currentTimeMillis(), SystemClock.elapsedRealtime())
        detector.mPendingIntent.send(app, 0, Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result))
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == DetectedActivitiesIntentService::class.java.name }
        Robolectric.buildService(DetectedActivitiesIntentService::class.java, intent).create().startCommand(0, 1)
        AppRunner.idle()
    }

    fun pings(): List<BackendState.LocationPing> = synchronized(backend.state()) { ArrayList(backend.state().account.locations) }
}

@RunWith(RobolectricTestRunner::class)
class LocationTrackingTest : ActiveOrderTest() {
    @Test
    fun movesOf100MetresOrMoreReachTheBackendAndShorterOnesDoNot() {
        val tracker = start(LocationTrackerService::class.java)
        assertEquals(12345678, shadowOf(tracker).lastForegroundNotificationId)
        fix(tracker, 53.3498, -6.2603)
        fix(tracker, 53.3508, -6.2603) // 111 m north
        assertTrue(AppRunner.waitFor { pings().size == 1 })
        fix(tracker, 53.3509, -6.2603) // 11 m on
        fix(tracker, 53.3519, -6.2603) // 122 m from the last one sent
        assertTrue(AppRunner.waitFor { pings().size == 2 })
        assertEquals(listOf(53.3508, 53.3519), pings().map { it.Latitude })
        val deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        assertEquals(deviceId, pings().first().UniqueDeviceID)
    }
}

@RunWith(RobolectricTestRunner::class)
class ActivityRecognitionTest : ActiveOrderTest() {
    @Test
    fun onlyConfidentActivityChangesAreSentWithTheLastLocation() {
        fix(start(LocationTrackerService::class.java), 53.3498, -6.2603)
        val detector = start(BackgroundDetectedActivitiesService::class.java)
        detect(detector, DetectedActivity.IN_VEHICLE, 80)
        assertTrue(AppRunner.waitFor { pings().size == 1 })
        detect(detector, DetectedActivity.ON_FOOT, 50)
        detect(detector, DetectedActivity.STILL, 80)
        assertTrue(AppRunner.waitFor { pings().size == 2 })
        assertEquals(listOf(2, 0), pings().map { it.PickerActivity })
        assertEquals(53.3498, pings().last().Latitude, 0.0)
        assertEquals(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), pings().last().UniqueDeviceID)
    }
}
