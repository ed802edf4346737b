package banking

import bindings.OrderProductDetailsBinding
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

// The banking details layout's fields in its binding (see BankingDetailsActivity.onCreate),
// under the names the click listener uses.

/** The IBAN field. */
val OrderProductDetailsBinding.nameInput: CustomTextInputEditText?
    get() = fifthView as CustomTextInputEditText?

/** The BIC field. */
val OrderProductDetailsBinding.numberInput: CustomTextInputEditText?
    get() = fourthView as CustomTextInputEditText?

/** The password field, shown when stored details are changed. */
val OrderProductDetailsBinding.expiryInput: CustomTextInputEditText?
    get() = sixthView as CustomTextInputEditText?
