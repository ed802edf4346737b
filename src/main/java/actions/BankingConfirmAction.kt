package actions

import banking.expiryInput
import eu.garlatra.picker.view.activities.bankingDetails.BankingDetailsActivity

/**
 * A dialog's confirm action (the shrinker merged several); [kind] 8 saves the banking details
 * entered on [activity]: [iban] and [bic], and the password when stored details are changed.
 */
class BankingConfirmAction(
    private val activity: BankingDetailsActivity,
    private val iban: String?,
    private val bic: String?,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            8 -> {
                activity.showLoading()
                val password = if (activity.hasBankDetails) activity.binding?.expiryInput?.getInputText() else null
                activity.viewModel.value.saveBankingInfo(iban.toString(), bic, password)
            }
        }
    }
}
