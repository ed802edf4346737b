package n6

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

/** A marker to add (MarkerOptions under its shrunk name): position b, title c and icon e. */
class c_2 {
    @JvmField var b: LatLng? = null
    @JvmField var c: String? = null
    @JvmField var e: BitmapDescriptor? = null
}
