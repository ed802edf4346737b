package constraints

import android.net.ConnectivityManager

/** Registers network callbacks for the network constraint through [connectivityManager]. */
class NetworkCallbackHolder(@JvmField val connectivityManager: ConnectivityManager)
