package analytics

/** How analytics log lines name things. */
object LogTags {
    /** The app id as it appears in a log line. */
    @JvmStatic
    fun formatAppId(appId: String?): String = if (appId == null) "null" else "appId=$appId"
}
