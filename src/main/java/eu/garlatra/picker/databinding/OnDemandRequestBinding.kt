/*
 * Binds the on-demand request layout. inflate builds on_demand_request detached from any parent,
 * finds the toolbar, list and done button by id, and wraps them with the root LinearLayout, which
 * getRoot returns.
 */
package eu.garlatra.picker.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/** The views of the on-demand bundle preview (OnDemandRequestActivity). */
class OnDemandRequestBinding(
    private val rootLayout: LinearLayout,
    val toolbar: CustomToolbar,
    val list: RecyclerView,
    val done: Button
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): OnDemandRequestBinding {
            val root = inflater.inflate(R.layout.on_demand_request, null, false) as LinearLayout
            // The arguments follow the constructor's order, and an id absent from the layout fails
            // here, at inflate.
            return OnDemandRequestBinding(
                root,
                root.findViewById(R.id.on_demand_toolbar),
                root.findViewById(R.id.on_demand_list),
                root.findViewById(R.id.on_demand_done)
            )
        }
    }
}
