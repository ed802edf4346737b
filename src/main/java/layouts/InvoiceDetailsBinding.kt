/*
 * Holds the views of the invoice details layout and builds them from one inflation. inflate
 * creates the view tree, casts its root to LinearLayout and looks up each child by id. Callers
 * then reach the toolbar, status text, PDF view and four buttons through these fields.
 */
package layouts

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.joanzapata.pdfview.PDFView
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/** Binding of the invoice details screen (layout activity_invoice_details). */
class InvoiceDetailsBinding(
    val rootView: LinearLayout,
    val toolbar: CustomToolbar,
    val statusText: TextView,
    val pdfView: PDFView,
    val buttonsLayout: LinearLayout,
    val printButton: Button,
    val adjustButton: Button,
    val actionButton: Button,
    val shareButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InvoiceDetailsBinding {
            // Without a parent and with attachToRoot false, the tree is not attached, so the
            // caller must add getRoot() to a window or container.
            val root = inflater.inflate(R.layout.activity_invoice_details, null, false)
            // Arguments follow the constructor's parameter order, so a swapped line would bind a
            // view to the wrong field or fail its cast.
            return InvoiceDetailsBinding(
                root as LinearLayout,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.invoiceStatusText),
                root.findViewById(R.id.invoicePdfView),
                root.findViewById(R.id.invoiceButtonsLayout),
                root.findViewById(R.id.invoicePrintButton),
                root.findViewById(R.id.invoiceAdjustButton),
                root.findViewById(R.id.invoiceActionButton),
                root.findViewById(R.id.invoiceShareButton),
            )
        }
    }
}
