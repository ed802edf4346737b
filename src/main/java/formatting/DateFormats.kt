package formatting

import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats of the picking screens. */
object DateFormats {
    /** A duration as minutes and seconds, e.g. 90 s as "01:30"; callers set the time zone to GMT. */
    val durationFormat: SimpleDateFormat
        get() = SimpleDateFormat("mm:ss", Locale.US)
}
