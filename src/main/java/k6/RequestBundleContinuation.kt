package k6

import android.os.WorkSource

/**
 * An activity recognition request (moved here by the shrinker): updates every intervalMillis.
 * The other values are the request's defaults and are kept as given.
 */
class RequestBundleContinuation(
    @JvmField val intervalMillis: Long,
    @JvmField val triggerUpdate: Boolean,
    @JvmField val workSource: WorkSource?,
    @JvmField val tag: String?,
    @JvmField val nondefaultActivities: IntArray?,
    @JvmField val requestSensorData: Boolean,
    @JvmField val accountName: String?,
    @JvmField val maxReportLatencyMillis: Long,
    @JvmField var contextAttributionTag: String?
) {
    @JvmField
    var attributionTag: String? = null
}
