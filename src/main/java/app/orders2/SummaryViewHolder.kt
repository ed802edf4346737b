/*
 * Caches a row's root view with its summary and total text views, each found by id once at
 * creation.
 */
package app.orders2

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView
    val summaryView: TextView = itemView.findViewById(R.id.summary)
    val totalView: TextView = itemView.findViewById(R.id.total)
}
