package app.orders2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.garlatra.picker.R

/** A row of the dashboard's period list: the period's name and its radio mark. */
class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.filtered_date_title)
    val imageView: ImageView = view.findViewById(R.id.filtered_date_radio)
}
