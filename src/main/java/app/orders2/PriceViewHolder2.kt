/*
 * Caches a row's root view with its price and old price text views, each found once by id at
 * creation.
 */
package app.orders2

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class PriceViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView
    val priceView: TextView = itemView.findViewById(R.id.price)
    val oldPriceView: TextView = itemView.findViewById(R.id.oldPrice)
}
