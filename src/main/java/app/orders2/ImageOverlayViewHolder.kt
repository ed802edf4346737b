/*
 * Caches a row's root view, its image view and an overlay view, each found once by id when the
 * holder is built.
 */
package app.orders2

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class ImageOverlayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView
    val imageView: ImageView = itemView.findViewById(R.id.imageView)
    val overlayView: View = itemView.findViewById(R.id.overlay)
}
