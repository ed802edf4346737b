// Stand-in for Play services' OnMapReadyCallback (com.google.android.gms.maps): the served map library needs Play
// services, which can't run here; SupportMapFragment.getMapAsync hands its callback the stand-in map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
