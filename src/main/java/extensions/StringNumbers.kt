package extensions

/** Whether the text is a whole number written in digits only, e.g. "007"; "" and "1.5" are not. */
fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }
