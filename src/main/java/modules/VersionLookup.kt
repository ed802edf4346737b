package modules

import android.content.Context

/** Gives the versions of a dynamic module: the one bundled with the app and the one installed. */
interface VersionLookup {
    fun localVersion(context: Context, name: String): Int

    fun remoteVersion(appStartTimeEpoch: Context, name: String, buyable: Boolean): Int
}
