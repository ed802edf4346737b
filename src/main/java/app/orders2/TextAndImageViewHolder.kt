/*
 * Caches a row's root view, its title text view and its thumbnail image view, each found once by
 * id when the holder is created.
 */
package app.orders2

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class TextAndImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView
    val titleView: TextView = itemView.findViewById(R.id.textView)
    val thumbnailView: ImageView = itemView.findViewById(R.id.thumbnail)
}
