package app.delivery

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.model.resource.Resource
import banking.nameInput
import banking.numberInput
import app.orders.manualreason.tagFlow
import app.orders.manualreason.textInput
import eu.garlatra.picker.view.activities.bankingDetails.BankingDetailsActivity

/**
 * Observes a request's results for [target] (the shrinker merged several such observers); [kind]
 * says which: 0 the delivery's receipt barcode being added, 5 the banking details being saved, 6 a product's price edit step and 8 its
 * quantity step (both fragments of the product details screen), 7 the manual pick reasons loaded
 * for its manual-reason step.
 */
class ResultObserver(private val kind: Int, private val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            // The receipt barcode was sent: the delivery goes on to the map.
            0 -> (target as ScanFragment).run {
                val result = value as Resource<*>
                baseActivity().hideLoading()
                when (result.status) {
                    Resource.Status.SUCCESS -> deliveryActivity!!.run {
                        wasLoaded = true
                        showFragment()
                    }
                    Resource.Status.ERROR -> baseActivity().handleError(result.code, result.message)
                }
            }
            5 -> (target as BankingDetailsActivity).run {
                val result = value as Resource<*>
                when (result.status) {
                    // Saved: the screen closes and hands the new details to the profile page.
                    Resource.Status.SUCCESS -> {
                        hideLoadingDelayed()
                        val data = Intent()
                            .putExtra("iban", binding?.nameInput?.getInputText())
                            .putExtra("bic", binding?.numberInput?.getInputText())
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                    Resource.Status.ERROR -> handleError(result.code, result.message)
                }
            }
            // The reasons are shown as tags; tapping one selects it, and a reason that needs a note
            // shows the note field.
            7 -> (target as app.orders.manualreason.ManualReasonFragment).run {
                val result = value as Resource<*>
                loadingHost().hideLoading()
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        reasons.clear()
                        reasons.addAll((result.data as eu.garlatra.domain.models.ManualReasonBody).reasons)
                        val tags = binding!!.tagFlow as eu.garlatra.picker.view.customVews.CustomTagItemsFlow
                        tags.setTags(ArrayList(reasons.map { it.name }))
                        tags.setOnTagChangeListener { tag ->
                            selectedReasonName = tag
                            (binding!!.textInput as android.view.View).visibility =
                                if (selectedReason.inputReason) android.view.View.VISIBLE else android.view.View.GONE
                        }
                    }
                    Resource.Status.ERROR -> loadingHost().handleError(result.code, result.message)
                }
            }
            // The step's request ended: its loading goes and an error is reported. A saved price
            // closes the product screen with result 1001, so the order screen reloads the order.
            6, 8 -> ((target as Fragment).requireActivity() as BaseActivity).run {
                val result = value as Resource<*>
                hideLoading()
                when (result.status) {
                    Resource.Status.SUCCESS -> if (kind == 6) {
                        setResult(1001)
                        finish()
                    }
                    Resource.Status.ERROR -> handleError(result.code, result.message)
                }
            }
        }
    }
}
