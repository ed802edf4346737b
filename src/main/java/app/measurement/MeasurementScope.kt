package app.measurement

import android.content.Context
import app.settings.SettingsDefaults
import app.time.Clock

/** A component of the measurement service: it reaches the service's shared parts. */
interface MeasurementScope {
    fun scheduler(): TaskScheduler

    fun clock(): Clock

    fun context(): Context?

    fun defaults(): SettingsDefaults

    fun logger(): EventLogger
}
