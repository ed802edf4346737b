package Y3

import android.annotation.SuppressLint
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The order map screen's map (GoogleMap under its shrunk name and members). The screen calls these
 * only after it has checked that a location permission is granted.
 */
class t_2(@JvmField val map: GoogleMap) {

    /** Shows the picker's own location. */
    @SuppressLint("MissingPermission")
    fun y() {
        map.isMyLocationEnabled = true
    }

    /** The map's UI settings. */
    fun r(): Settings = Settings(map.uiSettings)

    /** Moves the camera. */
    fun v(update: CameraUpdate) {
        map.moveCamera(update)
    }

    /** Adds a marker built from [options]. */
    fun a(options: n6.c_2): Marker? {
        val marker = MarkerOptions()
        options.b?.let { marker.position(it) }
        marker.title(options.c)
        options.e?.let { marker.icon(it) }
        return map.addMarker(marker)
    }

    class Settings(private val settings: UiSettings) {
        /** Shows the button that centres the map on the picker's location. */
        fun y() {
            settings.isMyLocationButtonEnabled = true
        }

        /** Shows the zoom buttons. */
        fun x() {
            settings.isZoomControlsEnabled = true
        }
    }
}
