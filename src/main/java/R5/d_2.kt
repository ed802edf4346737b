package R5

import com.google.android.gms.common.api.GoogleApi

/** Play services client settings (moved here by the shrinker): b is the default settings. */
object d_2 {
    @JvmField
    val b: GoogleApi.Settings = GoogleApi.Settings.DEFAULT_SETTINGS
}
