package items

/** The key of an entry in the image memory cache. */
typealias ItemId = coil.memory.MemoryCache.Key
