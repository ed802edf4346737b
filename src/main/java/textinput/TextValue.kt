package textinput

/** A text field's text and selection. */
typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
