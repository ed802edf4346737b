package eu.garlatra.picker

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.LocationBinder
import eu.garlatra.picker.location.LocationTrackerService
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Does the host's part: starts the app's launcher activity the way the launcher does, then starts each activity
 * that the app asks for, until the app asks for none.
 */
object AppRunner {
    /** Starts the launcher activity and follows the activities it opens; returns the one showing at the end. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The system hands a bound service's name and binder to its connection: here, the location service's.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationTrackerService::class.java), LocationBinder())
        // A device has an id of its own, which the app sends with its location.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(start(launch))
    }

    /** Starts each activity that was asked for since the last call, and returns the last one (or [current]). */
    fun follow(current: Activity, waitMillis: Long = 0): Activity {
        var showing = current
        val until = System.currentTimeMillis() + waitMillis
        while (true) {
            idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) {
                // An intent that names no activity of the app (a dialer, the settings) is for another app.
                if (next.component != null) showing = start(next)
            } else if (System.currentTimeMillis() < until) {
                Thread.sleep(50)
            } else {
                return showing
            }
        }
    }

    /** Runs the main looper until [condition] holds, waiting for background work for up to [millis]. */
    fun waitFor(millis: Long = 10_000, condition: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + millis
        while (true) {
            idle()
            if (condition()) return true
            if (System.currentTimeMillis() > until) return false
            Thread.sleep(50)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits until [finished] closes, then hands its result to [caller], which started it, as the system does. */
    fun returnResult(finished: Activity, caller: Activity) {
        check(waitFor { finished.isFinishing }) { "${finished.javaClass.simpleName} did not close" }
        val result = shadowOf(finished)
        shadowOf(caller).receiveResult(finished.intent, result.resultCode, result.resultIntent)
        idle()
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Types [text] into the first text field inside [view], as a person would. */
    fun type(view: View, text: String) {
        fun field(v: View): android.widget.EditText? = when (v) {
            is android.widget.EditText -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { field(v.getChildAt(it)) }
            else -> null
        }
        field(view)!!.setText(text)
    }

    /** Launches the app, which shows the sign-in form, fills it in and presses sign in. */
    fun submitSignIn(email: String, password: String): SignInActivity {
        val activity = launch() as SignInActivity
        type(activity.findViewById(R.id.et_email), email)
        type(activity.findViewById(R.id.et_password), password)
        activity.findViewById<View>(R.id.btn_sign_in).performClick()
        return activity
    }

    /**
     * Signs in as the app's user does, with the permissions that the home screen asks for granted, waits for the
     * screen that signing in opens, and returns it (the home screen) once its orders page is bound.
     */
    fun signInToHome(email: String, password: String): MainActivity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.POST_NOTIFICATIONS)
        // Activities an earlier screen asked for are not part of this start.
        while (app.nextStartedActivity != null) continue
        val signIn = submitSignIn(email, password)
        waitFor { app.peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val home = follow(signIn) as MainActivity
        // The orders page is bound once it shows the bundle, the empty state or the bundles on demand.
        waitFor {
            val page = home.ordersFragment?.binding
            page != null && (home.ordersFragment!!.orderBundle != null || page.noBundleLayout.visibility == View.VISIBLE ||
                home.ordersFragment!!.rows.isNotEmpty())
        }
        return home
    }

    /** The texts (or hints) of the visible text views of [activity], in layout order. */
    fun visibleTexts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                val text = v.text?.toString().orEmpty().ifEmpty { v.hint?.toString().orEmpty() }
                if (text.isNotBlank()) out.add(text)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The activities created from now on, in order. */
    fun recordCreatedActivities(): List<Activity> {
        val created = ArrayList<Activity>()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                created.add(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return created
    }
}
