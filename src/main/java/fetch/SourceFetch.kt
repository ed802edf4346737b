package fetch

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import model.LoadRequest

/**
 * Fetches the source data of an image load: [activeLoad] is the load in progress, whose results
 * go to [callback]; data worth caching is kept in [cachedData] for writing to the disk cache.
 */
class SourceFetch(
    @JvmField val helper: Helper,
    @JvmField val callback: Callback,
    @JvmField val originalKey: Key?
) {
    @Volatile
    @JvmField
    var activeLoad: LoadRequest? = null

    @JvmField
    var cachedData: Any? = null

    /** What the fetch needs from its decode job. */
    class Helper(@JvmField val cacheStrategy: CacheStrategy)

    /** Which data sources are cached on disk. */
    interface CacheStrategy {
        fun isCacheable(dataSource: DataSource): Boolean
    }

    /** Told how the fetch went. */
    interface Callback {
        fun onFailed(key: Key?, exception: Exception?, fetcher: DataFetcher<*>, dataSource: DataSource)

        /** Asks the job to run again; [reason] 2 is: write the fetched data to the cache. */
        fun reschedule(reason: Int)

        fun onReady(sourceKey: Key, data: Any?, fetcher: DataFetcher<*>, dataSource: DataSource, originalKey: Key?)
    }
}
