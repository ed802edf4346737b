package analytics

import app.measurement.MeasurementRuntime
import app.shimmer.ShimmerBuilder
import collection.LinkedEntryMap
import com.google.android.gms.internal.measurement.O0_2

/**
 * The measurement service's store of remote configs by app id ([configs]), and of the per-app
 * values read from them ([cache]). It is a component of the measurement [runtime].
 */
class CacheStore(runtime: MeasurementRuntime) : ShimmerBuilder(runtime) {
    @JvmField
    val configs = HashMap<String, Any?>()

    @JvmField
    val cache = ConfigCache()

    /** Loads the stored configs on first use; nothing is stored here. */
    fun ensureInitialized() {}

    /** Caches the values of [config] for [appId]. */
    fun applyConfig(appId: String, config: O0_2) {
        synchronized(cache.g) {
            (cache.f as LinkedEntryMap).map[appId] = config.values
        }
    }

    /** Reloads the config of [appId]; there is no store to load it from. */
    fun loadConfig(appId: String) {}
}
