package crashreport

/** Handles the app's crashes: its [workers] run the crash-report work. */
class CrashReportController {
    val workers = CrashWorkers()
}
