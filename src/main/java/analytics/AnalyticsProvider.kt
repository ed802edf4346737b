package analytics

import android.app.Application
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import eu.garlatra.picker.R

/**
 * The app's analytics client over the Amplitude SDK. ShopperApplication switches session tracking
 * on, initializes it with the app's API key and then registers ForegroundTrackingCallbacks once.
 */
class AnalyticsProvider private constructor(@JvmField val amplitude: AmplitudeClient) {

    /** Whether session start and end events are logged; passed on to the SDK. */
    var sessionTrackingEnabled = false
        set(value) {
            field = value
            amplitude.trackSessionEvents(value)
        }

    /** Set once ForegroundTrackingCallbacks are registered, so they are registered only once. */
    @JvmField
    var foregroundTrackingEnabled = false

    /** Whether an activity of the app is in the foreground, kept by ForegroundTrackingCallbacks. */
    @JvmField
    var inForeground = false

    private var apiKey: String? = null

    @Synchronized
    fun initialize(application: Application) {
        apiKey = application.getString(R.string.amplitude_api_key)
        amplitude.initialize(application, apiKey)
    }

    /** True once initialize() has set an API key; [caller] names the method that asks. */
    @Synchronized
    fun isInitialized(caller: String): Boolean = !apiKey.isNullOrEmpty()

    fun onEnterForeground() {
        inForeground = true
    }

    /** Leaving the foreground sends the queued events. */
    fun onExitForeground() {
        inForeground = false
        amplitude.uploadEvents()
    }

    companion object {
        private var instance: AnalyticsProvider? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AnalyticsProvider =
            instance ?: AnalyticsProvider(Amplitude.getInstance()).also { instance = it }
    }
}
