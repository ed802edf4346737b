package app.transport

import android.content.Context

/** Holds the context the app-update notification's drawable is loaded from. */
class DrawableHolder(@JvmField val context: Context)
