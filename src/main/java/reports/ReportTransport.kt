package reports

/** A report transport and its target. */
class ReportTransport(@JvmField val target: Any?)
