/*
 * Holds a note row, looking up its text view and container layout once; both ids must exist in the
 * row layout or construction fails.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class NoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemView = view
    val textView: TextView = view.findViewById<TextView>(R.id.order_note)
    val container: LinearLayout = view.findViewById<LinearLayout>(R.id.layout_note)
}
