package app.measurement

import android.content.Context
import app.settings.SettingsDefaults
import app.time.Clock

/** The measurement service: the parts its components share. */
class MeasurementRuntime(
    @JvmField val context: Context?,
    @JvmField val clock: Clock,
    @JvmField val config: MeasurementConfig,
    @JvmField val defaults: SettingsDefaults,
    @JvmField val logger: EventLogger,
    @JvmField val scheduler: TaskScheduler,
    @JvmField val storage: PersistedState,
    @JvmField val utils: MeasurementUtils
) {
    companion object {
        /** Throws when the service has not set up [component] yet. */
        @JvmStatic
        fun requireInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not initialized")
        }

        /** Throws when the service has not created [component]. */
        @JvmStatic
        fun requireCreated(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
