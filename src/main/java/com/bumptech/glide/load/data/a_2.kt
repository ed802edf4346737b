package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.net.Uri

/** The app's local-uri fetcher (shrunk name): kind 0 opens the content at [uri] from [resolver] as an asset file descriptor. */
class a_2(resolver: ContentResolver, uri: Uri, private val kind: Int) :
    DataFetcher<AssetFileDescriptor> by AssetFileDescriptorLocalUriFetcher(resolver, uri)
