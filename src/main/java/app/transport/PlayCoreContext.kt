package app.transport

import android.content.Context

/** The context the app-update client works in. */
class PlayCoreContext(@JvmField val context: Context)
