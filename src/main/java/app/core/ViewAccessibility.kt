package app.core

import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** Text and map helpers of the delivery map. */
object ViewAccessibility {
    /** Shows [text] after the icon [iconRes], drawn [width] by [height] pixels. */
    @JvmStatic
    fun setTextWithIcon(view: TextView, text: String, iconRes: Int, width: Int, height: Int) {
        val icon = ContextCompat.getDrawable(view.context, iconRes)
        icon?.setBounds(0, 0, width, height)
        view.setCompoundDrawablesRelative(icon, null, null, null)
        view.text = text
    }

    /** Shows [html] with its formatting (bold, links, line breaks). */
    @JvmStatic
    fun setRichText(view: TextView, html: String) {
        view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }

    /** Centres the map on [location] at street level. */
    @JvmStatic
    fun cameraUpdateFor(location: LatLng): CameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 15f)
}
