package app.receipt.listeners

import eu.garlatra.picker.view.customVews.CustomTextInputEditText

/** The typed amount as a number (0.0 when it can't be read). */
val CustomTextInputEditText.inputTextDouble: Double get() = getInputTextDouble()
