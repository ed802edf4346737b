package eu.garlatra.picker.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/** Binding of the bundle map screen (layout activity_map); the map itself is the fragment R.id.map. */
class ActivityMapBinding(
    val rootView: LinearLayout,
    val toolbar: CustomToolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMapBinding {
            val root = inflater.inflate(R.layout.activity_map, null, false)
            return ActivityMapBinding(root as LinearLayout, root.findViewById(R.id.toolbar))
        }
    }
}
