/*
 * Caches a row's root view with its title and subtitle text views, each looked up once by id at
 * creation.
 */
package app.orders2

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class TitleSubtitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView
    val titleView: TextView = itemView.findViewById(R.id.title)
    val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
}
