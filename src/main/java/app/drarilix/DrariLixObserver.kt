/*
 * Renders resource updates for DrariLixFragment: id 0 handles registration results and id 1
 * handles the card-details fetch. After a registration succeeds, it copies the entered card
 * number, expiry and cvv into the details text views. It then switches the fragment to the details
 * panel and shows a success bottom sheet. A failed registration reports the error and shows a
 * dialog. A successful fetch fills the same text views from the DrariLixResponse. Each SUCCESS
 * branch reads the fragment's binding, so it must run only while the fragment's view exists.
 */
package app.drarilix

import android.widget.TextView
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.bottomsheet.BottomSheetMessageDialog
import app.bottomsheet.BottomSheetStyle
import app.format.cardExpiryFormat
import app.format.cardExpiryLongFormat
import app.location.ObjectWrapper
import app.main.MainPresenter
import app.model.resource.Resource
import app.model.resource.Status
import app.permission.AmplitudeEvents
import app.text.style.PriceFormatter
import eu.garlatra.domain.models.DrariLixResponse
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

/**
 * Any id other than 0 takes the fetch branch.
 */
class DrariLixObserver(private val fragment: DrariLixFragment, private val id: Int) :
    Observer<Resource<*>> {

    /**
     * In both branches only SUCCESS and ERROR act; any other status is ignored.
     */
    override fun onChanged(t: Resource<*>) {
        if (id == 0) {
            when (t.status) {
                // The last four characters of the number input become the shown digits, so
                // 1234567812345678 shows 5678. An input shorter than four characters makes
                // substring throw.
                Status.SUCCESS -> {
                    (fragment.requireActivity() as BaseActivity).hideLoadingDelayed()
                    // A non-empty drariLixID makes DrariLixFragment show card details instead of
                    // the registration form when it next opens.
                    AmplitudeEvents.trackDrariLixSection(
                        "Register Card Clicked",
                        "Card Matched"
                    )
                    (fragment.requireActivity() as MainActivity).user?.drariLixID =
                        fragment.requireActivity().getString(R.string.verification_successful)
                    (fragment.binding.deleteByOrderStatement as TextView).setText(
                        (fragment.binding.updateFlagStatement as CustomTextInputEditText).getInputText().substring(
                            (fragment.binding.updateFlagStatement as CustomTextInputEditText).getInputText().length - 4
                        )
                    )
                    // Characters 0–2 and 3–4 of the expiry input fill the two arguments of the
                    // valid_through string, so that input needs at least five characters.
                    PriceFormatter.setFormattedText(
                        fragment.binding.deleteStatement as TextView,
                        R.string.valid_through,
                        (fragment.binding.markPickedStatement as CustomTextInputEditText).getInputText().substring(0, 3),
                        (fragment.binding.markPickedStatement as CustomTextInputEditText).getInputText().substring(3, 5)
                    )
                    (fragment.binding.updatePriceStatement as TextView).setText(
                        (fragment.binding.converters as CustomTextInputEditText).inputText
                    )
                    // The panel is switched only after its three text views have been filled.
                    fragment.showCardDetails()
                    // The sheet has no button texts and can be dismissed. Its buttonListener wraps
                    // a new MainPresenter built on the current activity.
                    BottomSheetMessageDialog().apply {
                        title = fragment.getString(R.string.title_registered_successfully)
                        subtitle = null
                        message = (fragment.getString(R.string.desc_registered_successfully))
                        primaryButtonText = null
                        secondaryButtonText = null
                        dismissible = true
                        buttonListener = ObjectWrapper(16, MainPresenter(fragment.requireActivity()))
                        secondaryButtonListener = null
                        dismissListener = null
                        style = BottomSheetStyle.None
                    }.show(
                        (fragment.requireActivity() as BaseActivity).supportFragmentManager,
                        "BottomSheetMessageFragment"
                    )
                }
                // handleError runs first, then a dialog titled with the error message; a missing
                // message leaves the title empty.
                Status.ERROR -> {
                    // The failure is tracked before the error is handed to the activity.
                    AmplitudeEvents.trackDrariLixSection(
                        "Register Card Clicked",
                        "Card Wrong"
                    )
                    (fragment.requireActivity() as BaseActivity).handleError(t.code, t.message)
                    BottomSheetMessageDialog().apply {
                        title = t.message ?: ""
                        subtitle = null
                        // The ok string serves as the body text under the error-message title.
                        message = (fragment.getString(R.string.ok))
                        primaryButtonText = null
                        secondaryButtonText = null
                        dismissible = true
                        buttonListener = null
                        secondaryButtonListener = null
                        dismissListener = null
                        style = BottomSheetStyle.None
                    }.show(
                        (fragment.requireActivity() as BaseActivity).supportFragmentManager,
                        "BottomSheetMessageFragment"
                    )
                }
                else -> {}
            }
        } else {
            when (t.status) {
                // In this branch the loading indicator is hidden only on success; the error case
                // calls handleError alone.
                Status.SUCCESS -> {
                    (fragment.requireActivity() as BaseActivity).hideLoadingDelayed()
                    // Success here must carry a DrariLixResponse, or the cast throws.
                    val response = t.data as DrariLixResponse
                    (fragment.binding.deleteByOrderStatement as TextView).setText(response.lastDigits)
                    (fragment.binding.deleteStatement as TextView).setText(
                        try {
                            // Parses expiryDate with cardExpiryLongFormat and reformats it with
                            // cardExpiryFormat. A parse failure, or a null result rejected by !!,
                            // is caught and leaves the expiry text empty.
                            cardExpiryFormat.format(cardExpiryLongFormat.parse(response.expiryDate)!!)
                        } catch (e: Exception) {
                            ""
                        }
                    )
                    (fragment.binding.updatePriceStatement as TextView).setText(response.cvv)
                }
                // The details panel stays visible and keeps whatever text it already had.
                Status.ERROR -> {
                    (fragment.requireActivity() as BaseActivity).handleError(t.code, t.message)
                }
                else -> {}
            }
        }
    }
}
