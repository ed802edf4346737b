/*
 * Handles clicks on the banking details screen, with kind choosing the action. Kind 0 reads and
 * validates the name and number inputs, and also the expiry input when the activity has bank
 * details; when all pass, it hands the confirm, OK and Cancel strings and a BankingConfirmAction
 * carrying the texts read to a_2.m0. Any other kind goes back.
 */
package banking

import actions.BankingConfirmAction
import android.view.View
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.bankingDetails.BankingDetailsActivity

class BankingClickListener(val activity: BankingDetailsActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind){
            0 -> {
                // Both texts are read before validation and passed unchanged to
                // BankingConfirmAction.
                val nameText = activity.binding?.nameInput?.getInputText()
                val numberText = activity.binding?.numberInput?.getInputText()
                activity.binding?.nameInput?.validate()
                activity.binding?.numberInput?.validate()

                // With a null binding both comparisons are false, so the click does nothing.
                if(activity.binding?.nameInput?.validate() == true
                    && activity.binding?.numberInput?.validate() == true){
                    if(activity.hasBankDetails) {
                        // Only a definite false stops here; a null binding lets the flow continue.
                        if(activity.binding?.expiryInput?.validate() == false) {
                            return
                        }

                    }
                    val title = activity.getString(R.string.confirm)
                    val btnTxt = activity.getString(R.string.Ok)
                    val negativeBtnTxt = activity.getString(R.string.Cancel)
                    io.sentry.config.a_2.m0(
                        activity,
                        null,
                        title,
                        btnTxt,
                        negativeBtnTxt,
                        null,
                        BankingConfirmAction(activity, nameText, numberText, 8),
                        null,
                        1506
                    )
                }

            }
            else ->{
                // Back navigation goes through the dispatcher, so any registered back callbacks
                // run first.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }

    }
}
