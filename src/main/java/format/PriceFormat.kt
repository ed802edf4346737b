package format

/** A price with two decimals in the device's number format, e.g. 7.5 as "7.50". */
fun formatPrice(value: Double?): String = app.format.formatPlain(value)

/** The same two-decimal text, called on the price itself. */
fun Double?.formatPlain(): String = app.format.formatPlain(this)
