package app.image.cache

import request.ImageRequest

/** Gives the memory-cache key of a request's data, or null when the data can't be cached. */
interface CacheKeyFactory {
    fun createKey(data: Any, request: ImageRequest): String?
}
