package adapters

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** Info window of the map markers: the marker's title (the store name) as plain text. */
class CustomMarkerAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    /** Null keeps the default window frame; only its contents are replaced. */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val title = marker.title ?: return null
        val text = TextView(context)
        text.text = title
        return text
    }
}
