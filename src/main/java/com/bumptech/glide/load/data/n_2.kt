package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri
import java.io.InputStream

/** The app's local-uri fetcher (shrunk name): kind 1 streams the content at [uri] from [resolver]. */
class n_2(private val kind: Int, uri: Uri, resolver: ContentResolver) :
    DataFetcher<InputStream> by StreamLocalUriFetcher(resolver, uri)
