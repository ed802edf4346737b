package gms

import android.os.Parcel
import android.os.Parcelable

/** Writes values into binder parcels. */
object ParcelWriter {
    /** Writes 0 for null, else 1 followed by the parcelable. */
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
