/*
 * A Parcelable carrying one package name across a binder; it is written as a single string and
 * read back the same way.
 */
package app.request

import android.os.Parcel
import android.os.Parcelable

/** A request to the app-update service: the app's package name. */
class ServiceRequest(@JvmField val packageName: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceRequest> {
        /**
         * A null string from the parcel becomes empty text, so packageName is never null.
         */
        override fun createFromParcel(source: Parcel): ServiceRequest = ServiceRequest(source.readString().orEmpty())

        override fun newArray(size: Int): Array<ServiceRequest?> = arrayOfNulls(size)
    }
}
