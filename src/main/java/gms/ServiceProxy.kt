package gms

import android.os.IBinder

/** Proxy of the location service's binder interface. */
class ServiceProxy(remote: IBinder) :
    com.google.android.gms.internal.measurement.E_2(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService")
