package app.service

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import app.tasks.TaskCompletionSource

/** Binder the app-update service calls back with its result (kind 0: the update info bundle). */
class ResultCallbackBinder(private val kind: Int, private val source: TaskCompletionSource) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == FIRST_CALL_TRANSACTION + 1) {
            source.trySetResult(data.readBundle(javaClass.classLoader) ?: Bundle())
            return true
        }
        return super.onTransact(code, data, reply, flags)
    }
}
