package invoices

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/** The list of the picker's invoices; a click on one opens its details. */
class InvoiceListFragment : Fragment() {
    /** The hosting activity, set in onAttach. */
    var activity2: Activity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity2 = context as Activity
    }
}
