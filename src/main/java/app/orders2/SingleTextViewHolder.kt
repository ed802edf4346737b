/*
 * Caches a row's root view and its single text view, found once by id at creation.
 */
package app.orders2

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class SingleTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView
    val titleView: TextView = itemView.findViewById(R.id.text)
}
