package app.orders2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown in place of an on-demand bundle that has no orders to offer. */
class EmptyOrderViewHolder(view: View) : RecyclerView.ViewHolder(view)
