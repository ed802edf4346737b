package reports

/** Sends crash reports through [transport] (DispatchRunnable kind 10 uploads them at once). */
class ReportSender(@JvmField val transport: ReportTransport)
