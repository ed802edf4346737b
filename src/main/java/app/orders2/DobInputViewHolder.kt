package app.orders2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import eu.garlatra.picker.view.customVews.CustomDOBInputView

/** The date-of-birth row of an order's product list; the adapter sets its views when it creates it. */
class DobInputViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var dobInput: CustomDOBInputView
    lateinit var dobLabel: View
    lateinit var dobButton: View
}
