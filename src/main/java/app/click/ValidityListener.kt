package app.click

/** Told whether the date of birth entered meets the minimum age. */
fun interface ValidityListener {
    fun onValidityChanged(isValid: Boolean)
}
