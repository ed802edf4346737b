package app.delegate

/** The kinds of files in the animation network cache. */
typealias CacheFileType = CacheType
