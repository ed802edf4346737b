package mapsinternal

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * Proxy to the maps module's ICreator binder: G() starts a request carrying the interface token,
 * f() sends it and returns the reply, J() sends it and drops the reply.
 */
class MapRendererCreator(
    private val remote: IBinder,
    private val descriptor: String,
    private val kind: Int,
) : IInterface {

    override fun asBinder(): IBinder = remote

    fun G(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    /** Sends [data] as transaction [code] and returns the reply; the caller recycles it. */
    fun f(data: Parcel, code: Int): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
        return reply
    }

    fun J(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
