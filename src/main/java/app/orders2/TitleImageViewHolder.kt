/*
 * Caches a row's root view with a title text view and an image view, each found once by id when
 * created.
 */
package app.orders2

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class TitleImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView
    val titleView: TextView = itemView.findViewById(R.id.titleView)
    val imageView: ImageView = itemView.findViewById(R.id.ivImage)
}
