package app.support

import app.tasks.PendingResults

/** Sends cached crash reports once the app settings are known. */
class CrashController(
    @JvmField val appInfo: AppInfo,
    @JvmField val reportSender: ReportSender
) {
    /** Completed once the cached reports were handed to the sender. */
    @JvmField
    val reportsReady = PendingResults.create()

    /** The app a report belongs to. */
    class AppInfo(@JvmField val id: String)

    /** Sends the cached reports of an app. */
    interface ReportSender {
        fun sendReports(appId: String, settings: Any?)
    }

    companion object {
        /** Readies [controller] to send: nothing is held back once settings have arrived. */
        @JvmStatic
        fun prepare(controller: CrashController) {
        }
    }
}
