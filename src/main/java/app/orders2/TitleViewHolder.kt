/*
 * Holds a title row whose header_title_label TextView must be in the layout.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById<TextView>(R.id.header_title_label)

}
