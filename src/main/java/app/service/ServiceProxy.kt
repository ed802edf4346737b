package app.service

import android.os.IBinder

/** Proxy of the app-update service's binder interface. */
class ServiceProxy(remote: IBinder) :
    com.google.android.gms.internal.measurement.E_2(remote, "com.google.android.play.core.appupdate.protocol.IAppUpdateService")
