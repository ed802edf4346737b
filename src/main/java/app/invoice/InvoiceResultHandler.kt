/*
 * Observes two kinds of value for the invoice details screen, with the branch chosen by mode. A
 * non-null File is stored on the activity as pdfFile and loaded into the binding's PDF view by two
 * tasks started on the shared AsyncTask thread pool. A null file shows an error message instead.
 * For a send result, the Resource status ordinal decides between marking the invoice pending
 * review and reporting the request error, and each case logs an analytics event. Storing pdfFile
 * here is what lets the click listener's share action run.
 */
package app.invoice

import analytics.Analytics
import android.graphics.Paint
import android.net.Uri
import android.os.AsyncTask
import androidx.lifecycle.Observer
import com.joanzapata.pdfview.PDFView
import com.joanzapata.pdfview.exception.FileNotFoundException
import app.model.resource.Resource
import eu.garlatra.picker.view.activities.invoice.invoiceDetails.InvoiceDetailsActivity
import java.io.File
import java.util.ArrayList

/**
 * Observers of [InvoiceDetailsActivity], chosen by [mode]: 0 shows a received PDF file,
 * any other value handles the [Resource] result of sending the invoice.
 */
class InvoiceResultHandler(
    private val activity: InvoiceDetailsActivity,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val owner = activity
        when (mode) {
            0 -> {
                // PDF response handling
                val file = value as File?

                if (file != null) {
                    // pdfFile is set before the binding check, so sharing still works when the
                    // binding is null and nothing is displayed.
                    owner.pdfFile = file
                    val activityInvoiceDetailsBinding = owner.binding
                    if (activityInvoiceDetailsBinding != null) {
                        val pdfView = activityInvoiceDetailsBinding.pdfView as PDFView
                        // A missing file throws on the observer's thread instead of showing an
                        // error, and pdfFile already refers to it by then.
                        if (!file.exists()) {
                            throw FileNotFoundException(file.absolutePath + "does not exist.")
                        }
                        val fromFile = Uri.fromFile(file)
                        pdfView.n()
                        PDFView.a(pdfView)
                        PDFView.b(pdfView)
                        val configurator = pdfView.d
                        configurator.e = true
                        PDFView.c(pdfView)
                        PDFView.d(pdfView)
                        pdfView.setSwipeVertical(true)
                        configurator.f = true
                        val paint = Paint()
                        paint.color = -0x1000000
                        pdfView.v = paint
                        // The alpha is changed on the Paint just assigned to the view, giving 20
                        // out of 255.
                        pdfView.v.alpha = 20
                        // If q is false, this throws before either task is created or started.
                        if (!pdfView.q) {
                            throw IllegalStateException("Don't call load on a PDF View without recycling it first.")
                        }
                        val uriTask = Z8.c_2()
                        uriTask.b = false
                        uriTask.d = pdfView
                        uriTask.c = fromFile
                        pdfView.s = uriTask

                        // Both tasks are submitted to this same pool, which allows them to run at
                        // the same time.
                        val executor = AsyncTask.THREAD_POOL_EXECUTOR

                        uriTask.executeOnExecutor(executor)

                        val listTask = Z8.g_2()
                        listTask.c = pdfView
                        listTask.b = ArrayList()
                        pdfView.t = listTask

                        listTask.executeOnExecutor(executor)
                    }
                } else {
                    owner.showError(owner.getString(2131951719))
                }
            }
            else -> {
                // Send invoice response handling
                val resource = value as Resource<*>
                // Branching on the ordinal ties each case to the declaration order of the status
                // enum. Reordering its constants changes which branch runs, and ordinals other
                // than 0 and 1 do nothing.
                val status = resource.status.ordinal
                val tracker = Analytics.tracker
                when (status) {
                    0 -> {
                        // The new status and text are set locally without refetching the invoice,
                        // and then updateInvoiceView redraws the screen from them.
                        owner.invoice.status = 2
                        owner.invoice.statusText = "pending review"
                        owner.hideLoading()
                        owner.updateInvoiceView()

                        tracker.prepare()
                        tracker.prepare()
                        tracker.prepare()
                        Analytics.trackInvoice("Send Invoice", "Success")
                    }
                    1 -> {
                        // The code and message are passed on from the resource unchanged, so
                        // whatever the repository put there is what the error handling receives.
                        owner.handleRequestError(resource.code, resource.message)

                        tracker.prepare()
                        tracker.prepare()
                        tracker.prepare()
                        Analytics.trackInvoice("Send Invoice", "Fail")
                    }
                }
            }
        }
    }
}
