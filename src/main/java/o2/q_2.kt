package o2

/** The app's own class (shrunk name): adjusts stream timestamps so they start from [firstSampleTimestampUs]. */
class q_2(@JvmField var firstSampleTimestampUs: Long)
