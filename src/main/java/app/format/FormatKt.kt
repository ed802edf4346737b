/*
 * Top-level date and number helpers built on shared SimpleDateFormat instances with English month
 * and digit symbols. DecimalFormat output uses the device locale's symbols instead.
 */
package app.format

import app.file.FileNames

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
/**
 * hh is a 12-hour clock with no AM/PM marker, so 13:05 and 01:05 both format as 01:05.
 */
val shortTimeFormat = SimpleDateFormat("hh:mm", Locale.ENGLISH)
val hourFormat = SimpleDateFormat("HH", Locale.ENGLISH)
val minuteFormat = SimpleDateFormat("mm", Locale.ENGLISH)
val minuteSecondFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH)
val fileStampFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
val cardExpiryFormat = SimpleDateFormat("MM/yy", Locale.ENGLISH)
val cardExpiryLongFormat = SimpleDateFormat("MM/yyyy", Locale.ENGLISH)
val dateTimeFormat = SimpleDateFormat("dd/MM/yy hh:mm:ss", Locale.ENGLISH)

/**
 * isoFormat has no zone set, so it parses in the device zone, and the zone offset is added on top;
 * with +2 h, 10:15 becomes 12:15. If parsing yields null, the current time is formatted instead.
 */
fun parseIsoToLocal(isoDate: String): String {
    val parsed = isoFormat.parse(isoDate)
    val local = Date()
    if (parsed != null) {
        var millisDiff = 0
        try {
            // Offset of the device zone from UTC at that instant, in milliseconds.
            millisDiff = TimeZone.getDefault().getOffset(parsed.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        local.time = parsed.time + millisDiff
    }
    return shortTimeFormat.format(local)
}

/**
 * For 1234.5 this gives 1,234.50, with grouping and decimal symbols taken from the default locale.
 */
fun formatGrouped(value: Double?): String {
    val formatter = DecimalFormat("###,##0.00", DecimalFormatSymbols(Locale.getDefault()))
    return formatter.format(value)
}

fun formatPlain(value: Double?): String {
    val formatter = DecimalFormat("0.00", DecimalFormatSymbols(Locale.getDefault()))
    return formatter.format(value)
}

fun createPhotoFileName(): String {
    val stamp = fileStampFormat.format(Date())
    return FileNames.concat("JPEG_", stamp, "_")
}

fun parseLocalizedNumber(value: String): Double {
    val decimalSymbol = DecimalFormatSymbols.getInstance().decimalSeparator
    val placeholder = if ("," == decimalSymbol.toString()) "," else "\\."
    var result = Pattern.compile(placeholder).matcher(value).replaceAll("*")
    result = Pattern.compile(",").matcher(result).replaceAll("")
    result = Pattern.compile("\\.").matcher(result).replaceAll("")
    result = Pattern.compile("\\s").matcher(result).replaceAll("")
    result = Pattern.compile("\\*").matcher(result).replaceAll("\\.")
    return result.toDouble()
}

/**
 * Minutes are divided by 100, not 60, so 9:30 gives 9.30 rather than 9.5.
 */
fun toHourDecimal(date: Date): Double {
    val hours = hourFormat.format(date).toInt()
    val minutes = minuteFormat.format(date).toInt()
    return hours + minutes.toDouble() / 100.0
}

/** The chat rows call it on the message date. */
@JvmName("parseIsoToLocalOf")
fun String.parseIsoToLocal(): String = parseIsoToLocal(this)
