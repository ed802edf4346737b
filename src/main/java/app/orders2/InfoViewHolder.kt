package app.orders2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The footer row of an order's product list; it shows only its layout. */
class InfoViewHolder(view: View) : RecyclerView.ViewHolder(view)
