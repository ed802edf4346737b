package app.orders2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The footer row of the schedule list; it shows only its layout. */
class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
