package com.bumptech.glide.load.data

import android.content.res.AssetManager
import java.io.InputStream

/** The app's asset-path fetcher (shrunk name): kind 0 streams the asset at [path]. */
class k(manager: AssetManager, path: String, private val kind: Int) :
    DataFetcher<InputStream> by StreamAssetPathFetcher(manager, path)
