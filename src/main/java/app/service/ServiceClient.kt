package app.service

import android.os.IBinder

/** The client of the app-update service once connected to its binder. */
class ServiceClient(private val binder: IBinder) {
    fun getService(): Any = ServiceProxy(binder)
}
