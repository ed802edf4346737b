package eu.garlatra.picker.view.activities.orders.map.orderMap

import com.google.android.gms.maps.SupportMapFragment

/** Asks for the map and hands it to [callback] once it is ready. */
fun SupportMapFragment.l(callback: l6.b_2) {
    getMapAsync { callback.f(Y3.t_2(it)) }
}
