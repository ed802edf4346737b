package eu.garlatra.picker.view.activities.orders.receipt.standartReceipt

import bindings.ActivityBinding
import com.google.android.material.textfield.TextInputEditText
import eu.garlatra.picker.view.customVews.inputEditText
import eu.garlatra.picker.view.customVews.titleText

/** The text field of an amount input (CustomTextInputEditText). */
val ActivityBinding.editText: TextInputEditText get() = inputEditText

/** The typed amount as a number (0.0 when it can't be read). */
val eu.garlatra.picker.view.customVews.CustomTextInputEditText.inputTextDouble: Double get() = getInputTextDouble()

/** Puts [text] into the amount input. */
fun eu.garlatra.picker.view.customVews.CustomTextInputEditText.setInputText(text: String) {
    inputText = text
}

/** The toolbar's title. */
var eu.garlatra.picker.view.customVews.CustomToolbar.title: String?
    get() = binding?.titleText?.text?.toString()
    set(value) = setTitle(value)
