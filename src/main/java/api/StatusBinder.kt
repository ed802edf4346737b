package api

import android.os.Binder
import android.os.Parcel
import status.TaskStatusCallback

/** Binder the remote service calls back with the status code of a request. */
class StatusBinder(private val callback: TaskStatusCallback) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == FIRST_CALL_TRANSACTION) {
            callback.onResult(data.readInt())
            return true
        }
        return super.onTransact(code, data, reply, flags)
    }
}
