package com.bumptech.glide.load.data

/** A data fetcher of the image loader, under its shrunk name. */
typealias e_2 = DataFetcher<*>
