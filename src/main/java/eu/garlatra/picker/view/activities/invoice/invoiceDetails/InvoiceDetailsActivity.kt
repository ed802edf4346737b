/*
 * Shows one invoice from the intent and lets the user print, adjust, send or share it. Printing
 * works in steps. A click calls startPdfPrintActivity, which sets pdfPending and asks the view
 * model for the file. The file then arrives through liveDataPdfLink in onPdfReady, which clears
 * the flag and opens the PDF in an external viewer. Status changes from the view model update the
 * status text and disable the action buttons. Draft invoices (status 1) keep the full button set,
 * while other invoices show only the adjust action.
 */
package eu.garlatra.picker.view.activities.invoice.invoiceDetails

import layouts.InvoiceDetailsBinding

import app.ui.support.ViewUtils

import app.base.BaseActivity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.fragment.app.Z_2
import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

import details.InvoiceDetailsViewModel
import app.invoice.InvoiceClickListener
import app.invoice.InvoiceResultHandler

import eu.garlatra.domain.models.Invoice
import eu.garlatra.picker.R

import java.io.File

@AndroidEntryPoint
class InvoiceDetailsActivity : BaseActivity() {

    val viewModel by viewModels<InvoiceDetailsViewModel>()
    var binding: InvoiceDetailsBinding? = null
    lateinit var invoice: Invoice
    var pdfFile: File? = null
    private var pdfPending = false
    var pdfLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Exposes the same launcher as pdfLauncher, so both names refer to a single object.
     */
    val pageLauncher: ActivityResultLauncher<Intent>? get() = pdfLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InvoiceDetailsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        pdfLauncher = registerForActivityResult(Z_2(3)) { }

        // This must run before the action button's listener is built below, because that line
        // reads the lateinit invoice and would throw if it were still unset.
        bindInvoice()
        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)
        binding?.printButton?.setOnClickListener(View.OnClickListener {
            // The button is re-enabled as soon as the request is queued. The pdfPending flag is
            // what blocks repeat requests until onPdfReady clears it.
            if (pdfPending) return@OnClickListener
            it.isEnabled = false
            startPdfPrintActivity()
            it.isEnabled = true
        })

        binding?.adjustButton?.setOnClickListener(InvoiceClickListener(this, 0))
        // A draft (status 1) is sent from the action button; any other invoice is adjusted from it.
        binding?.actionButton?.setOnClickListener(InvoiceClickListener(this, if (invoice.status == 1) 1 else 0))
        binding?.shareButton?.setOnClickListener(InvoiceClickListener(this, 2))

        ViewUtils.setupButtons(binding?.printButton, binding?.adjustButton, binding?.actionButton)
        viewModel.liveDataPdfLink.observe(this, onPdfReady)
        viewModel.liveDataInvoiceStatusChanged.observe(this, onStatusChanged)
        viewModel.liveDataPdf.observe(this, InvoiceResultHandler(this, 0))
        viewModel.liveDataInvoiceSent.observe(this, InvoiceResultHandler(this, 1))
        // Requests the report for this invoice as soon as the screen is bound.
        viewModel.getPickListInvoiceReport(invoice.id)
    }

    override fun onDestroy() {
        viewModel.cancelJobs()
        super.onDestroy()
    }

    fun bindInvoice() {
        // From API 33, the typed getter is used. On both paths, a missing extra throws.
        val invoice: Invoice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                                intent.getSerializableExtra("invoice", Invoice::class.java)!!
                                    else intent.getSerializableExtra("invoice") as Invoice
        this.invoice = invoice
        binding?.toolbar?.setTitle(invoice.name)

        // For an invoice that is not a draft, the action button becomes the adjust button, the
        // button row is hidden, and print and adjust are disabled.
        if (invoice.status != 1) {
            binding?.actionButton?.text = getString(R.string.adjust_invoice)
            binding?.actionButton?.visibility = View.VISIBLE
            binding?.buttonsLayout?.visibility = View.GONE
            binding?.printButton?.isEnabled = false
            binding?.adjustButton?.isEnabled = false
        }

        // The status line stays hidden when the text is null or empty.
        if (!TextUtils.isEmpty(invoice.statusText)) {
            binding?.statusText?.visibility = View.VISIBLE
            binding?.statusText?.text = invoice.statusText
        }
    }

    private fun startPdfPrintActivity() {
        // If the invoice has no link, pdfPending stays false and no file is requested, so a print
        // click does nothing.
        pdfFile = null
        invoice.link?.let { pdfPending = true; viewModel.getPdfFile(it, this@InvoiceDetailsActivity) }
    }

    private val onPdfReady = Observer<File>{
        pdfPending = false
        // A null file still clears pdfPending, which lets the user try again, but nothing is
        // launched.
        it?.let {
            val pdfIntent = Intent(Intent.ACTION_VIEW)

            pdfIntent.setDataAndType(when {
                                            // From API 24, the file is shared as a content URI
                                            // whose authority is the package name followed by
                                            // ".provider". Older versions pass a raw file URI.
                                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                                                FileProvider.getUriForFile(this@InvoiceDetailsActivity,
                                                        this@InvoiceDetailsActivity
                                                        .packageName + ".provider", it)
                                            else -> Uri.fromFile(it)
                                     },
                                     "application/pdf")

            // NO_HISTORY keeps the viewer out of the back stack. The read grant lets the viewer
            // open the content URI.
            pdfIntent.flags = (Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            this@InvoiceDetailsActivity.pdfLauncher?.launch(pdfIntent)
        }
    }

    /**
     * An empty status leaves the current text unchanged, but the adjust, action and print buttons
     * are still disabled.
     */
    private val onStatusChanged = Observer<String>{
        it?.let {
            if (!TextUtils.isEmpty(it)) {
                binding?.statusText?.text = it
                binding?.statusText?.visibility = View.VISIBLE
            }

            binding?.adjustButton?.visibility = View.INVISIBLE
            binding?.actionButton?.enableButton(false)
            binding?.printButton?.enableButton(false)
        }
    }
}
