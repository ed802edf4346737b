package model

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher

/** One load of a source: the key of the source and the fetcher loading it. */
class LoadRequest(@JvmField val sourceKey: Key, @JvmField val fetcher: DataFetcher<*>)
