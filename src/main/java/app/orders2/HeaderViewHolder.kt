/*
 * Caches the header text view, found once by id, which the adapter fills or hides per title.
 */
package app.orders2

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerView: TextView = view.findViewById(R.id.header)
}
