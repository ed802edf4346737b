package eu.garlatra.picker.view.activities.orders.map.mapActivity

import android.annotation.SuppressLint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings

// The map settings MapActivity applies, under the shrunk names it calls them by. Each runs only
// after the activity has checked that a location permission is granted.

/** Shows the picker's own location on the map. */
@SuppressLint("MissingPermission")
fun GoogleMap.y() {
    isMyLocationEnabled = true
}

/** The map's UI settings. */
fun GoogleMap.r(): UiSettings? = uiSettings

/** Shows the button that centres the map on the picker's location. */
fun UiSettings.y() {
    isMyLocationButtonEnabled = true
}

/** Shows the zoom buttons. */
fun UiSettings.x() {
    isZoomControlsEnabled = true
}
