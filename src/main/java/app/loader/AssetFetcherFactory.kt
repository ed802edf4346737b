package app.loader

import android.content.res.AssetManager

/** Opens a data fetcher for a file in the app's assets. */
interface AssetFetcherFactory {
    fun createAssetFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2
}
