package app.format

/** The number formats of FormatKt.kt, under the object name the product screens call them by. */
object FormatKt {
    /** Two decimals without grouping, e.g. 1234.5 as "1234.50". */
    fun formatPlain(value: Double?): String = app.format.formatPlain(value)

    /** A price or weight typed in the locale's format, e.g. "1.234,5" under a comma locale. */
    fun parseAmount(value: String): Double = parseLocalizedNumber(value)
}
