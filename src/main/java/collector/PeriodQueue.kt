package collector

/** The media periods of a player; [readingPeriod] is the one being read now. */
class PeriodQueue {
    @JvmField
    var readingPeriod: Any? = null
}
