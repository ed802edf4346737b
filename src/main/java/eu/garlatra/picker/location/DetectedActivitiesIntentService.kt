/*
 * Receives activity-recognition results as service intents and reduces each confident detection to
 * a small state number, reporting a changed state to the server. onCreate pulls the send-location
 * call and the user repository from the generated component once. onStartCommand extracts the
 * result and passes each probable activity to handleActivity. handleActivity keeps the last state
 * in preferences under user_activity_state and sends only when that stored value changes and an
 * access token exists.
 */
package eu.garlatra.picker.location

import B9.UserRepository
import B9.SendLocationCall
import R5.DeferredAction
import R5.ThreadProvider
import R9.ObjectWrapper
import android.content.Intent
import android.os.IBinder
import android.support.v4.media.session.b_2
import androidx.lifecycle.LifecycleService
import com.google.android.gms.location.ActivityRecognitionResult
import g6.AmplitudeOrderDetailsContinuation
import j8.ChatViewRef
import k6.RecognizedActivity
import s9.ServiceComponentManager
import u9.GeneratedComponentManager
import L9.ActivityComponentImpl
import app.di.factory.sendLocationCallProvider
import app.di.factory.userRepositoryProvider

class DetectedActivitiesIntentService : LifecycleService(), GeneratedComponentManager<Any> {

    /**
     * Volatile so that the double-checked locking in generatedComponent sees a manager created on
     * another thread.
     */
    @Volatile
    var componentManager: ServiceComponentManager? = null

    var dataSource: ChatViewRef? = null
    var repository: ObjectWrapper? = null

    val lock = Any()
    /**
     * Guards onCreate so that the component lookup and the two wrappers are built at most once per
     * instance.
     */
    var initialized = false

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
        return null
    }

    override fun onCreate() {
        if (!initialized) {
            initialized = true
            val entryPoint =
                generatedComponent() as ActivityComponentImpl
            dataSource = ChatViewRef(entryPoint.component.sendLocationCallProvider.get() as SendLocationCall)
            repository = ObjectWrapper(entryPoint.component.userRepositoryProvider.get() as UserRepository)
        }
        super.onCreate()
    }

    override fun onStartCommand(i: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(i, flags, startId)

        if (i != null) {
            try {
                val result = ActivityRecognitionResult.extractResult(i)

                result?.let {
                    val detectedActivities = it.probableActivities as ArrayList<*>
                    for (activity in detectedActivities) {
                        handleActivity(activity as RecognizedActivity)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // START_STICKY lets the system restart the service after it is killed.
        return START_STICKY
    }


    fun handleActivity(activity: RecognizedActivity) {
        var type = activity.type
        // Out-of-range types are treated as unknown (4)
        if (type > 22 || type < 0) {
            type = 4
        }

        // Only confident detections change the stored state
        if (activity.confidence >= 75) {
            // Example: type 7 at confidence 80 maps to 1, while type 30 first becomes 4 and then
            // falls to the else branch, giving 0.
            val state = when (type) {
                0 -> 2
                1 -> 1
                2 -> 1
                3 -> 0
                7 -> 1
                8 -> 1
                else -> 0
            }

            val newState = state.toString()
            val preferences = b_2.b
                ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
            // A missing key reads as DEFAULT_STATE, so a first confident detection that maps to 0
            // writes nothing and sends nothing.
            val activityState = preferences.getString("user_activity_state", DEFAULT_STATE.toString())!!
            if (state != activityState.toInt()) {
                // The new state is stored before any send, so later detections of the same state
                // are skipped whatever happens to this send.
                val editor = preferences.edit()
                editor.putString("user_activity_state", newState)
                editor.apply()

                val accessToken = preferences.getString("pref_access_token", null)
                if (accessToken != null) {
                    // Without an access token the new state is only stored locally. With one, a
                    // fresh client fetch is started and the state string is sent from its
                    // completion listener, with this service passed along.
                    AmplitudeOrderDetailsContinuation(
                        baseContext,
                        null,
                        AmplitudeOrderDetailsContinuation.clientApi,
                        DeferredAction.defaultOptions,
                        ThreadProvider.defaultSettings
                    ).fetch().addListener {
                        dataSource?.sendUserActivity(newState, this@DetectedActivitiesIntentService)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
