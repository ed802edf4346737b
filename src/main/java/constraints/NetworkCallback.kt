package constraints

/** Told of network changes by the ConnectivityManager. */
typealias NetworkCallback = android.net.ConnectivityManager.NetworkCallback
