package requests

import android.os.Parcel
import android.os.Parcelable

/** A request for activity-recognition updates at an interval, sent to the location service. */
class UpdatesRequest(@JvmField val intervalMillis: Long) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(intervalMillis)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpdatesRequest> {
        override fun createFromParcel(source: Parcel): UpdatesRequest = UpdatesRequest(source.readLong())

        override fun newArray(size: Int): Array<UpdatesRequest?> = arrayOfNulls(size)
    }
}
