package client

import android.os.Parcel
import android.os.Parcelable

/** Writes values into a parcel for a binder call. */
object ParcelHelper {
    /** Writes 1 and then [value], or 0 when it is null. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
