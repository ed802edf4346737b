package media

/** Mime type helpers. */
object MimeTypeUtils {
    /** The mime type in lower case, with its legacy aliases replaced by the standard name. */
    @JvmStatic
    fun normalize(mimeType: String?): String? {
        val lower = mimeType?.trim()?.lowercase() ?: return null
        return when (lower) {
            "audio/x-flac" -> "audio/flac"
            "audio/mp3" -> "audio/mpeg"
            "audio/x-wav" -> "audio/wav"
            else -> lower
        }
    }
}
