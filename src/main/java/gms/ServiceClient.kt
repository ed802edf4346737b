package gms

import android.os.IBinder
import common.BaseClient

/** The client of the location service once connected to its binder. */
class ServiceClient(private val binder: IBinder) : BaseClient {
    override fun getRemoteService(): Any = ServiceProxy(binder)
}
