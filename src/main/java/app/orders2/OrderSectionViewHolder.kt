/*
 * Holds a section header row: the root for clicks, the header layout, its title text and a badge
 * view, all looked up once.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class OrderSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The whole row, which takes the row's clicks. */
    val rootLayout: View = view
    val headerView: View = view.findViewById<View>(R.id.header_record_layout)
    val titleView: TextView = view.findViewById<TextView>(R.id.header_title)
    val badgeView: View = view.findViewById<View>(R.id.cs2_status_dz)
}
