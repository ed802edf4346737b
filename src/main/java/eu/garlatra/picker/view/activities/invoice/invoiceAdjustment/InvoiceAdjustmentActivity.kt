/*
 * Adjusts the invoice passed in the intent. It sets up validation on the amount and comment
 * inputs, then asks StatusViewModel for adjustment types while a loading indicator is shown. The
 * view model answers through two LiveData streams: errors show a toast and hide the loading
 * indicator, while adjustment results show a success or failure toast and close the screen only on
 * success. Pending view model jobs are cancelled in onDestroy.
 */
package eu.garlatra.picker.view.activities.invoice.invoiceAdjustment

import bindings.InvoiceAdjustmentBinding

import app.ui.support.ViewUtils

import app.base.BaseActivity

import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import app.viewmodel.StatusViewModel
import app.click.ClickHandler

import dagger.hilt.android.AndroidEntryPoint

import eu.garlatra.domain.models.Invoice
import eu.garlatra.picker.R

@AndroidEntryPoint
class InvoiceAdjustmentActivity : BaseActivity() {

    val viewModelLazy = viewModels<StatusViewModel>()
    private val viewModel by viewModelLazy
    var binding: InvoiceAdjustmentBinding? = null
    lateinit var invoice: Invoice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InvoiceAdjustmentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The cast throws if the extra is missing or is not an Invoice, so callers must always
        // supply it.
        invoice = intent.getSerializableExtra("invoice") as Invoice
        // Both observers are property initializers further down. They run during construction, so
        // they are already non-null here. They only receive updates while this activity is
        // started.
        viewModel.liveDataError.observe(this, errorObserver)
        viewModel.liveDataAdjustmentResponse.observe(this, adjustmentObserver)

        binding?.amountInput?.setEmptyTextError(getString(R.string.input_invoice_required))
        binding?.amountInput?.setValidationTextError(getString(R.string.input_invoice_error))
        binding?.amountInput?.validationType = 1
        binding?.commentInput?.setEmptyTextError(getString(R.string.invalid_invoice_text))
        binding?.commentInput?.setValidationTextError(getString(R.string.invalid_invoice_text))
        binding?.commentInput?.validationMaxCount = 20

        // The indicator stays visible until either the error observer or the adjustment observer
        // fires.
        showLoading()
        viewModel.getInvoiceAdjustmentTypes(invoice.id)
        binding?.toolbar?.setOnBackClickListener(onBackPressedDispatcher)

        binding?.submitButton?.setOnClickListener(ClickHandler(15, this))

        ViewUtils.setupButtons(binding?.submitButton)
    }

    override fun onDestroy() {
        // View model jobs are cancelled before the base class tears down the activity.
        viewModel.cancelJobs()
        super.onDestroy()
    }

    private val errorObserver = Observer<String>{
        hideLoading()
        toast(it)
    }

    /**
     * When it is false, the error toast is shown and the screen stays open so the user can retry.
     */
    private val adjustmentObserver = Observer<Boolean>{
        toast(resources.getString(if (it) R.string.invoice_adjusted_successfully
                                    else R.string.invoice_adjusted_error))
        hideLoading()

        if (it) finish()
    }
}
