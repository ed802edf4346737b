// Stand-in for Play services' GoogleMap (com.google.android.gms.maps): the served map is drawn by Play services,
// which can't run here. This one draws no tiles; it keeps what the app gives it (markers, the camera, zoom limits,
// the my-location layer and UI settings) for a test to read. It has loaded once its view is laid out: then it calls
// the loaded callback and shows the shown marker's info window, made by the info window adapter.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final ViewGroup view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private CameraUpdate camera;
    private float minZoom = 2f, maxZoom = 21f;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;
    private Marker infoWindowMarker;
    private View infoWindow;

    GoogleMap(ViewGroup view) {
        this.view = view;
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                v.removeOnLayoutChangeListener(this);
                loaded = true;
                if (infoWindowMarker != null) showInfoWindow(infoWindowMarker);
                OnMapLoadedCallback callback = loadedCallback;
                loadedCallback = null;
                if (callback != null) callback.onMapLoaded();
            }
        });
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /** The last camera move, or null before the first. */
    public CameraUpdate getCamera() {
        return camera;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public float getMinZoomPreference() {
        return minZoom;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    public float getMaxZoomPreference() {
        return maxZoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker, and the shown info window with them. */
    public void clear() {
        markers.clear();
        if (infoWindow != null) view.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    /** The markers added, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Called once when the map has loaded; at once (on the main thread) if it already has. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (loaded) {
            if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
        } else {
            loadedCallback = callback;
        }
    }

    /** Shows [marker]'s info window, the only one shown; it is made once the map has loaded. */
    public void showInfoWindow(Marker marker) {
        infoWindowMarker = marker;
        if (infoWindow != null) view.removeView(infoWindow);
        infoWindow = null;
        if (!loaded) return;
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null && marker.getTitle() == null) return;
        if (window == null) {
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        infoWindow = window;
        view.addView(window);
    }

    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /** The info window's view, once the map has loaded. */
    public View getInfoWindow() {
        return infoWindow;
    }
}
