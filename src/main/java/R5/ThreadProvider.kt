package R5

import com.google.android.gms.common.api.GoogleApi

/** Play services client settings (moved here by the shrinker): defaultSettings is the default. */
object ThreadProvider {
    @JvmField
    val defaultSettings: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
}
