package parcels

import android.os.IInterface
import android.os.Parcel

/** Writes binder arguments into request parcels. */
object CreatorCodec {
    /** Writes [value]'s binder, or null when there is none. */
    @JvmStatic
    fun writeBinder(parcel: Parcel, value: IInterface?) {
        parcel.writeStrongBinder(value?.asBinder())
    }
}
