/*
 * Holds a row whose layout must contain header_divider; construction fails if it is absent, since
 * the property is non-null.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val itemView = view
    val dividerView: View = view.findViewById<View>(R.id.header_divider)
}
