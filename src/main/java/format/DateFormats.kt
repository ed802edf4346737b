/*
 * Shares one day/month/year and 24-hour time format with US digits.
 */
package format

import java.text.SimpleDateFormat
import java.util.Locale

/** Shared date formats. */
object DateFormats {
    @JvmField
    val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
}
