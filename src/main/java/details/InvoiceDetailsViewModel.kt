package details

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.MultiHandler
import app.invoice.PdfDownloadContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

/**
 * The invoice details screen's view model (InvoiceDetailsActivity's): fetches the invoice's PDF
 * for printing.
 */
class InvoiceDetailsViewModel(
    /** Loads through the InvoiceRepository. */
    @JvmField val invoiceLoader: MultiHandler
) : ViewModel() {

    /** The invoice's PDF file, ready to be shown. */
    val liveDataPdfLink = MutableLiveData<File>()

    /** The invoice's new status text, once it changed. */
    val liveDataInvoiceStatusChanged = MutableLiveData<String>()

    private val jobs = ArrayList<Job>()

    /** The running send of the invoice, if one was started. */
    var job: Job? = null

    /** The result of sending the invoice. */
    val liveDataInvoiceSent = MutableLiveData<app.model.resource.Resource<*>>()

    /** The invoice's PDF as downloaded by getPickListInvoiceReport; null when it could not be. */
    val liveDataPdf = MutableLiveData<File?>()

    /** The PDF downloaded by getPickListInvoiceReport, or null before that. */
    var pdfFile: File? = null

    /** Downloads the invoice's PDF to show it (PdfDownloadContinuation), so that printing needs no further request. */
    fun getPickListInvoiceReport(invoiceId: Int) {
        jobs += viewModelScope.launch(Dispatchers.IO) { PdfDownloadContinuation(this@InvoiceDetailsViewModel, invoiceId).invoke() }
    }

    /** Posts the invoice's PDF: the one already downloaded, or else the file at [link]. */
    fun getPdfFile(link: String, context: Context) {
        jobs += viewModelScope.launch(Dispatchers.IO) {
            val file = pdfFile ?: try {
                val target = File(context.getExternalFilesDir(null), "ShopInvoice.pdf")
                URL(link).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                target
            } catch (e: Exception) {
                liveDataPdf.postValue(null)
                null
            }
            liveDataPdfLink.postValue(file)
        }
    }

    fun cancelJobs() {
        job?.cancel()
        for (job in jobs) job.cancel()
        jobs.clear()
    }
}
