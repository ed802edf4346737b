package com.google.android.gms.internal.measurement

import android.os.IBinder
import android.os.Parcel

/**
 * The app's binder proxy base (moved here by the shrinker): G() obtains a parcel holding the
 * interface token, J() sends it as a one-way call with the given code.
 */
open class E_2(private val remote: IBinder, private val descriptor: String) {
    fun G(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    fun J(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
