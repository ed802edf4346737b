package a

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** Camera moves (CameraUpdateFactory under its shrunk name). */
object b_2 {
    @JvmStatic
    fun A(latLng: LatLng): CameraUpdate = CameraUpdateFactory.newLatLng(latLng)
}
