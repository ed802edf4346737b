package invoices

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.garlatra.picker.R

/** A row of the invoice list: the invoice's name. */
class InvoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.invoice_row_name)
}
