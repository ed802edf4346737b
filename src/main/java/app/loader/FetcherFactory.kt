package app.loader

import android.net.Uri

/** Opens a data fetcher for a local uri. */
interface FetcherFactory {
    fun openFetcher(resource: Uri): com.bumptech.glide.load.data.e_2
}
