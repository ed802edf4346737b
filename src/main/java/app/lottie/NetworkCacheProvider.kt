package app.lottie

import android.content.Context

/** Gives the context whose cache directory holds animations downloaded from the network. */
class NetworkCacheProvider(@JvmField val context: Context)
