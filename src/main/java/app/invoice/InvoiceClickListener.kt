/*
 * Handles clicks on the invoice details screen, running one of three actions chosen by the mode
 * fixed at construction. Adding an adjustment records an analytics event and hands the invoice to
 * the adjustment screen through the activity's launcher. Sending shows a loading state and starts
 * the send on an IO coroutine, whose result comes back to the view model on the main dispatcher.
 * Sharing depends on pdfFile, which is set only once a PDF has been received.
 */
package app.invoice

import analytics.Analytics
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import eu.garlatra.picker.view.activities.invoice.invoiceAdjustment.InvoiceAdjustmentActivity
import eu.garlatra.picker.view.activities.invoice.invoiceDetails.InvoiceDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listeners of [InvoiceDetailsActivity], chosen by [mode]: 0 adds an adjustment,
 * 1 sends the invoice, any other value shares the invoice PDF.
 */
class InvoiceClickListener(
    private val activity: InvoiceDetailsActivity,
    private val mode: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        val owner = activity
        // The share branch does nothing while pdfFile is still null.
        when (mode) {
            0 -> {
                // Add Adjustment
                val tracker = Analytics.tracker
                tracker.prepare()
                tracker.prepare()
                tracker.prepare()
                Analytics.trackInvoice("Add Adjustment", "Success")

                val intent = Intent(owner, InvoiceAdjustmentActivity::class.java)
                intent.putExtra("invoice", owner.invoice)
                // If pageLauncher is null the intent is dropped, though the analytics event above
                // has already been recorded.
                owner.pageLauncher?.launch(intent)
            }
            1 -> {
                // Send invoice
                owner.showLoading()

                val value = owner.viewModel
                val id: Int = owner.invoice.id
                // The job is kept on the view model as a handle to the send coroutine. Its scope
                // is created here and is not tied to the activity lifecycle.
                value.job = CoroutineScope(Dispatchers.IO).launch {
                    InvoiceSendContinuation(value, id).invoke()
                }
            }
            else -> {
                // Share
                if (owner.pdfFile != null) {
                    // The content URI lets the receiving app read the file, and getUriForFile
                    // throws IllegalArgumentException if the file lies outside the provider's
                    // configured paths.
                    val uriForFile = FileProvider.getUriForFile(
                        owner,
                        owner.getString(2131951777),
                        owner.pdfFile!!
                    )

                    val intent2 = Intent("android.intent.action.SEND")
                    intent2.setType("application/pdf")
                    intent2.addFlags(1)
                    intent2.putExtra("android.intent.extra.STREAM", uriForFile)
                    owner.startActivity(intent2)
                }
            }
        }
    }
}
