package format

/** A price with two decimals in the device's number format, e.g. 7.5 as "7.50". */
fun formatPrice(value: Double?): String = app.format.formatPlain(value)
