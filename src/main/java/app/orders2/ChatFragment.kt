package app.orders2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A subheader row of the orders page's list; it shows only its layout. */
class ChatFragment(view: View) : RecyclerView.ViewHolder(view)
